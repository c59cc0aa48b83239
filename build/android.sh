#!/usr/bin/env bash
# The part of an Android build that Maven lacks: unpacks the AARs that copy-dependencies left in
# target/aar (classes onto the main class path) and target/aar-test (onto the test class path),
# links src/main/res with every AAR's res through Debian's aapt into target/resources.ap_ and R
# sources, and tells Robolectric where the manifest and the resource table are.
set -e
cd "$(dirname "$0")/.."
root=$PWD
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/generated-sources/r" "$t/classes" "$t/test-classes"

# jar xf of an AAR's classes.jar and libs/*.jar into a class folder; the .kotlin_module files stay.
unpack() { # aar, class folder
  local dir=$t/aar-unpacked/$(basename "$1" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$1")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$2" && jar xf "$jar")
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
for aar in "$t"/aar/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aar-test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/test-classes"; done

# aapt v1 reads no <id name="x"/> in values (lifecycle and savedstate write it so).
sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$t"/aar-unpacked/*/res/values/*.xml 2>/dev/null || true

# The first -S that defines a resource wins: material's res goes first.
res=(); packages=com.cyrenex.cyrenex
for dir in "$t"/aar-unpacked/material-* "$t"/aar-unpacked/*; do
  [ -d "$dir/res" ] && [[ " ${res[*]} " != *" -S $dir/res "* ]] && res+=(-S "$dir/res")
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$package" ] && [[ ":$packages:" != *":$package:"* ]] && packages=$packages:$package
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$framework" -J "$t/generated-sources/r" --extra-packages "$packages" \
  -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.cyrenex.app
EOF
