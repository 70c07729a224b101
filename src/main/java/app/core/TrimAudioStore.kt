/*
 * Keeps a list of TrimAudioBean entries in memory. The list is loaded from a JSON string in Prefs
 * when the object initialises, and saveTrimAudios writes the whole list back after each add,
 * delete or rename.
 */
package app.core

import com.google.gson.Gson
import com.rentera.app.bean.TrimAudioBean
import storage.Prefs
import strings.StringLookup
import java.io.File
import com.google.gson.reflect.TypeToken

object TrimAudioStore {
    private val trimAudiosKey = StringLookup.lookup("", "")
    private var trimAudios = arrayListOf<TrimAudioBean>()

    init {
        val trimAudioListJson = Prefs.getString(trimAudiosKey, null)
        trimAudioListJson?.let {
            // TypeToken keeps the ArrayList<TrimAudioBean> element type, which Gson needs to build
            // beans rather than plain maps.
            val typeOfObjectsList = object : TypeToken<ArrayList<TrimAudioBean>>() {}.type
            trimAudios.addAll(Gson().fromJson(it, typeOfObjectsList))
        }
    }

    fun delete(index: Int) {
        val trimAudio = trimAudios[index]
        val trimAudioFile = File(trimAudio.filePath)
        trimAudioFile.delete()
        // The entry is dropped from the list and from Prefs whatever File.delete returned.
        trimAudios.remove(trimAudio)
        saveTrimAudios()
    }

    fun addTrimAudio(trimAudioBean: TrimAudioBean) {
        trimAudios.add(trimAudioBean)
        saveTrimAudios()
    }

    /**
     * Returns the live list, so edits made through it reach Prefs only when saveTrimAudios is next
     * called.
     */
    fun getTrimAudios(): ArrayList<TrimAudioBean> =
        trimAudios

    fun renameTrimAudio(index: Int, newName: String) {
        val trimAudio = trimAudios[index]
        val trimAudioFile = File(trimAudio.filePath)
        // The renamed file stays in the same directory: "/music/a.mp3" renamed to "b.mp3" becomes
        // "/music/b.mp3". If renameTo fails, the entry and Prefs are left unchanged.
        val destinationFile = File(trimAudioFile.parent, newName)
        if (!trimAudioFile.renameTo(destinationFile)) {
            return
        }

        trimAudio.filePath = destinationFile.path
        trimAudio.ringName = newName
        saveTrimAudios()
    }

    fun saveTrimAudios() {
        val trimAudioJson = Gson().toJson(trimAudios)
        Prefs.put(trimAudiosKey, trimAudioJson)
    }
}
