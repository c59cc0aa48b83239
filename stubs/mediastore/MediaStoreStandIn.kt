// Stand-in for the device's media provider (authority "media"), which is not rebuilt here: the
// host registers it under Robolectric. It keeps the video and audio tables in SQLite, answers
// queries, inserts, deletes by content URI (with their files) and opens the files, and notifies
// observers of changes. Like the real store, it asks for the user's consent (a RecoverableSecurityException
// whose action opens DeleteConsentActivity) before it deletes a row of another owner package.
package mediastore

import android.app.Activity
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.Button
import java.io.File
import java.io.FileNotFoundException

class MediaStoreStandIn : ContentProvider() {

    private lateinit var database: SQLiteOpenHelper

    override fun onCreate(): Boolean {
        database = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                for (table in TABLES) {
                    db.execSQL(
                        "CREATE TABLE $table (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, " +
                            "_display_name TEXT, _size INTEGER, date_added INTEGER, mime_type TEXT, " +
                            "duration INTEGER, resolution TEXT, bookmark INTEGER, description TEXT, " +
                            "language TEXT, height INTEGER, width INTEGER, orientation INTEGER, " +
                            "owner_package_name TEXT)"
                    )
                }
                db.execSQL("CREATE TABLE consent (uri TEXT PRIMARY KEY)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        return true
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        val (where, args) = where(uri, selection, selectionArgs)
        val cursor = database.readableDatabase.query(
            table(uri), projection, where, args, null, null, sortOrder
        )
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The values are stored exactly as given. The device's media provider fills in
        // owner_package_name, date_added and _data itself. Here, a column the caller leaves out
        // stays null, and a row with no owner is then deletable by any caller without consent.
        val id = database.writableDatabase.insertOrThrow(table(uri), null, values)
        val row = ContentUris.withAppendedId(collection(uri), id)
        context!!.contentResolver.notifyChange(row, null)
        return row
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val db = database.writableDatabase
        val (where, args) = where(uri, selection, selectionArgs)
        val files = ArrayList<String>()
        db.query(table(uri), arrayOf("_id", "owner_package_name", "_data"), where, args,
            null, null, null).use { rows ->
            while (rows.moveToNext()) {
                val owner = rows.getString(1)
                val row = ContentUris.withAppendedId(collection(uri), rows.getLong(0))
                if (owner != null && owner != caller() && !consented(db, row)) {
                    throw consentNeeded(row)
                }
                rows.getString(2)?.let { files += it }
            }
        }
        val count = db.delete(table(uri), where, args)
        // As the real store does, the files go with their rows.
        files.forEach { File(it).delete() }
        if (count > 0) context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?
    ): Int = throw UnsupportedOperationException("The app never updates the media store")

    override fun getType(uri: Uri): String? = value(uri, "mime_type")

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = value(uri, "_data") ?: throw FileNotFoundException("No media at $uri")
        // The mode argument is ignored and the file always opens read-only, whereas the device's
        // media provider also honours write modes such as "w".
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /** One column of the row that the URI names, or null. */
    private fun value(uri: Uri, column: String): String? =
        query(uri, arrayOf(column), null, null, null)
            .use { if (it.moveToFirst()) it.getString(0) else null }

    /** The caller's selection, narrowed to the row's id where the URI names one. */
    private fun where(uri: Uri, selection: String?, args: Array<String>?)
        : Pair<String?, Array<String>?> {
        if (!hasId(uri)) return selection to args
        val id = ContentUris.parseId(uri).toString()
        return (if (selection == null) "_id = ?" else "_id = ? AND ($selection)") to
            arrayOf(id) + args.orEmpty()
    }

    private fun caller() = callingPackage ?: context!!.packageName

    private fun consented(db: SQLiteDatabase, row: Uri) =
        db.query("consent", null, "uri = ?", arrayOf(row.toString()), null, null, null)
            .use { it.count > 0 }

    private fun consentNeeded(row: Uri): RecoverableSecurityException {
        val intent = Intent(context, DeleteConsentActivity::class.java).setData(row)
        val action = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        return RecoverableSecurityException(
            SecurityException("$row belongs to another app"),
            "Allow this app to delete the file?",
            RemoteAction(
                Icon.createWithResource(context, android.R.drawable.ic_delete),
                "Allow", "Allow the deletion", action
            )
        )
    }

    companion object {
        const val AUTHORITY = MediaStore.AUTHORITY
        private val TABLES = listOf("video", "audio")

        /** "video" or "audio", from content://media/<volume>/<table>/media[/<id>]. */
        private fun table(uri: Uri): String = uri.pathSegments.getOrNull(1)
            ?.takeIf { it in TABLES && uri.pathSegments.getOrNull(2) == "media" }
            ?: throw IllegalArgumentException("Unknown media URI $uri")

        private fun hasId(uri: Uri) = uri.pathSegments.size > 3

        private fun collection(uri: Uri): Uri =
            uri.buildUpon().path(uri.pathSegments.take(3).joinToString("/", "/")).build()

        /** What the consent screen records when the user allows the deletion of the row. */
        fun allow(context: Context, row: Uri) {
            context.contentResolver.acquireContentProviderClient(AUTHORITY)!!.use { client ->
                (client.localContentProvider as MediaStoreStandIn).database.writableDatabase
                    .insertWithOnConflict("consent", null,
                        ContentValues().apply { put("uri", row.toString()) },
                        SQLiteDatabase.CONFLICT_IGNORE)
            }
        }
    }
}

/**
 * The store's consent screen for deleting a file of another app: Allow records the consent and
 * answers RESULT_OK, Deny answers RESULT_CANCELED.
 */
class DeleteConsentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(android.widget.LinearLayout(this).apply {
            addView(Button(context).apply {
                id = android.R.id.button1
                text = "Allow"
                // The consent is written into the store's consent table and kept, so later deletes
                // of this row by any caller pass without asking again.
                setOnClickListener {
                    MediaStoreStandIn.allow(context, intent.data!!)
                    setResult(RESULT_OK)
                    finish()
                }
            })
            addView(Button(context).apply {
                id = android.R.id.button2
                text = "Deny"
                setOnClickListener {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            })
        })
    }
}
