// Stand-in for OssLicensesMenuActivity of play-services-oss-licenses, which no registry here
// serves: the screen that lists the open-source libraries that the app bundles, each with its
// licence, read from the app's asset third_party_licenses.txt (one "library<TAB>licence" a line).
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licences"
        val entries = assets.open(LICENSES).bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }
                .map { line -> line.split('\t').let { "${it[0]}\n${it.getOrElse(1) { "" }}" } }
                .toList()
        }
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, entries)
        })
    }

    companion object {
        const val LICENSES = "third_party_licenses.txt"
    }
}
