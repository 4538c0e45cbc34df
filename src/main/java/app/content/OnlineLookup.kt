/*
 * Looks a word up in a remote JSON dictionary over HTTP and turns the first entry's leading
 * meanings into one block of text. The query is cleaned and reduced to its base form, sent as a
 * GET to the configured host, and only element 0 of the response array is read. Any failure along
 * the way yields null rather than an exception.
 */
package app.content

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray
import text.WordText

class OnlineLookup(private val query: String) {
    /**
     * Shared by every instance and read on each search, so a change affects all later requests.
     */
    companion object {
        /** Where the online dictionary is; runs and tests point it at a stand-in on this machine. */
        @JvmStatic
        var host = "https://api.dictionaryapi.dev"
    }

    suspend fun search(): LookupResult? {
        val cleaned = WordText.clean(query)
        val stemmed = WordText.baseForm(cleaned)
        // Unlike the glossary, the length check is made on the base form, not the cleaned word.
        if (stemmed.length < 2) return null

        return try {
            val endpoint = "$host/api/v2/entries/en/${URLEncoder.encode(stemmed, "UTF-8")}"
            val url = URL(endpoint)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // Seven seconds each for connecting and for reading; a timeout surfaces as an
            // exception caught below.
            connection.connectTimeout = 7000
            connection.readTimeout = 7000
            connection.setRequestProperty("Accept", "application/json")

            if (connection.responseCode == 200) {
                val jsonStr = connection.inputStream.bufferedReader().use { it.readText() }
                val arr = JSONArray(jsonStr)
                if (arr.length() > 0) {
                    val wordObj = arr.getJSONObject(0)
                    val wordName = wordObj.optString("word", stemmed)
                    val meaningsArr = wordObj.optJSONArray("meanings") ?: return null

                    val builder = StringBuilder()
                    // Only the first three meanings, and only the first definition of each, are
                    // used, giving text such as "(noun) a definition" and "(verb) another"
                    // separated by a blank line.
                    val limit = if (meaningsArr.length() > 3) 3 else meaningsArr.length()
                    for (i in 0 until limit) {
                        val m = meaningsArr.getJSONObject(i)
                        val partOfSpeech = m.optString("partOfSpeech")
                        val defsArr = m.optJSONArray("definitions")
                        if (defsArr != null && defsArr.length() > 0) {
                            val def = defsArr.getJSONObject(0).optString("definition")
                            if (def.isNotBlank()) {
                                if (builder.isNotEmpty()) builder.append("\n\n")
                                if (partOfSpeech.isNotBlank()) {
                                    builder.append("(").append(partOfSpeech).append(") ")
                                }
                                builder.append(def)
                            }
                        }
                    }
                    val def = builder.toString().trim()
                    if (def.isNotBlank()) {
                        // The last argument is true here, while glossary hits pass false.
                        LookupResult(stemmed, wordName, def, "Online Free Dictionary", true)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                connection.disconnect()
                null
            }
        } catch (e: Throwable) {
            null
        }
    }
}
