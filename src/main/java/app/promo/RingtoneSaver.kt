/*
 * Copies an audio file into MediaStore's shared audio collection and makes it the default phone
 * ringtone. saveAndSetRingtone chains the steps: saveAudioToMediaStore first looks up an entry by
 * display name and reuses its Uri, or else inserts a row with metadata and streams the file into
 * it; setAsRingtone then hands the Uri to RingtoneManager. The two String? results use null for
 * success and a looked-up message for failure, and a toast is shown on each failure they catch.
 */
package app.promo

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import strings.StringLookup
import util.Logger

object RingtoneSaver {

    /**
     * 保存音频到媒体库
     * @return 新保存的Uri（如果已存在则返回原有Uri）
     */
    fun saveAudioToMediaStore(
        context: Context,
        sourceFile: File,
        displayName: String
    ): Uri? {
        val resolver = context.contentResolver

        // 1. 检查是否已存在同名文件
        findAudioUri(context, displayName)?.let {
            Logger.info(StringLookup.lookup("", ""))
            return it
        }

        // 2. 准备元数据
        val contentValues = ContentValues().apply {
            put(StringLookup.lookup("", ""), displayName)
            put(StringLookup.lookup("", ""), displayName)
            put(StringLookup.lookup("", ""), StringLookup.lookup("", ""))
            put(StringLookup.lookup("", ""), true)
            put(StringLookup.lookup("", ""), false)
            put(StringLookup.lookup("", ""), false)
            put(StringLookup.lookup("", ""), true)

            // The relative-path column exists only from Android 10 (Q), so older releases insert
            // without a target directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    StringLookup.lookup("", ""),
                    Environment.DIRECTORY_RINGTONES
                )
            }
        }

        // Any exception during insert or copy is logged and turned into null, which
        // saveAndSetRingtone reports as a failure.
        return try {
            // 3. 插入媒体库
            resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues)?.let { uri ->
                // 4. 写入文件内容
                resolver.openOutputStream(uri)?.use { output ->
                    sourceFile.inputStream().use { input ->
                        input.copyTo(output)
                    }
                }
                uri
            }
        } catch (e: Exception) {
            Logger.error(e.toString())

            e.printStackTrace()
            null
        }
    }

    /**
     * 通过文件名查找音频Uri
     */
    private fun findAudioUri(context: Context, displayName: String): Uri? {
        val resolver = context.contentResolver
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(StringLookup.lookup("", ""))
        val selection = StringLookup.lookup("", "")
        val selectionArgs = arrayOf(displayName)

        // Only the first row the cursor yields is used, so among duplicate names that one wins; a
        // null cursor or no rows gives null.
        return resolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // The single projected column is read as a long id and appended to the collection
                // Uri to form the item's content Uri.
                val id = cursor.getLong(
                    cursor.getColumnIndexOrThrow(projection[0])
                )
                ContentUris.withAppendedId(collection, id)
            } else null
        }
    }

    /**
     * 设置为系统默认铃声
     */
    fun setAsRingtone(
        context: Context,
        contentUri: Uri
    ): String? {
        // Without permission to write system settings, the SecurityException is caught, a short
        // toast is shown and a message string is returned instead of null; other exceptions are
        // not caught here.
        return try {
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE,
                contentUri
            )

            null // 成功
        } catch (e: SecurityException) {
            Toast.show(context, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
            StringLookup.lookup("", "")
        }
    }

    /**
     * 复合操作：保存并设置铃声
     */
    fun saveAndSetRingtone(
        context: Context,
        sourceFile: File,
        displayName: String
    ): String? {
        // 步骤 1：保存到媒体库
        val contentUri = saveAudioToMediaStore(context, sourceFile, displayName)
            ?: return run {
                Toast.show(context, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
                StringLookup.lookup("", "")
            }

        // 步骤 2：设置为铃声
        return setAsRingtone(context, contentUri)
    }
}
