/*
 * Drives the AI features of the compose screen: summarizing, translating and drafting emails. Each
 * one builds a chat-style request for Repository and relays every ResultAI it emits into one
 * shared state flow, which observers read through resultFlow. Length, tone and language options
 * are loaded once at construction, and the selections held in LiveData are read each time a
 * request is sent. Every request first emits LOADING. Summarize and translate strip HTML with
 * Jsoup and emit an ERROR instead when no text remains. All three share one state, so the most
 * recent emission decides what observers see.
 */
package com.email.outlookmail.hotmail.ui.compose.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.compose.model.Language
import app.compose.model.Tone
import app.compose.model.ToneAssets
import app.data.AppPreferences
import app.locale.LocaleContextWrapper
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.services.ai.Repository
import com.email.outlookmail.hotmail.services.ai.model.Error
import com.email.outlookmail.hotmail.services.ai.model.Message
import com.email.outlookmail.hotmail.services.ai.model.RequestModel
import com.email.outlookmail.hotmail.services.ai.model.ResultAI
import com.email.outlookmail.hotmail.services.ai.model.Type
import com.email.outlookmail.hotmail.utils.CountryUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import org.jsoup.Jsoup

class AIWriterViewModel(application: Application) : ViewModel() {

    /**
     * Starts at NOTHING. As a StateFlow it keeps only the latest value and skips an emit equal to
     * the current one.
     */
    private val resultState = MutableStateFlow(ResultAI(type = Type.NOTHING))
    val resultFlow: Flow<ResultAI> = resultState.asStateFlow()

    private val repository = Repository()

    var text = ""

    val lengthOptions: List<Tone>
    val toneOptions: List<Tone>
    val languageOptions: List<Language>


    val selectedLength = MutableLiveData<Tone>()
    val selectedTone = MutableLiveData<Tone>()
    val selectedLanguage = MutableLiveData<Language>()

    init {
        // Option lists are loaded with the app's chosen locale
        val ctx = LocaleContextWrapper.wrapContext(application, AppPreferences.getAppLanguage())
        lengthOptions = ToneAssets.loadLengthOptions(ctx)
        toneOptions = ToneAssets.loadToneOptions(ctx)
        languageOptions = CountryUtils.getCountryList(ctx)

        selectedLength.postValue(lengthOptions[2])
        selectedTone.postValue(toneOptions[0])
        // A stored default language wins. Otherwise the first country entry is used, so that list
        // must not be empty.
        selectedLanguage.value = EmailSharedPreference.getLanguageDefault() ?: languageOptions[0]
        // Kept as the default, so the summary sheet's language observer doesn't take this first
        // value for a change and send the request twice.
        EmailSharedPreference.setLanguageDefault(selectedLanguage.value)
    }

    suspend fun getSummarizeEmailViaAI(prompt: String) {
        // text() flattens HTML to trimmed visible text, so a body made only of tags or whitespace
        // becomes "" and returns an ERROR without calling the repository.
        val content = Jsoup.parse(prompt).text()
        if (content.isEmpty()) {
            resultState.emit(ResultAI(error = Error(message = "Empty"), type = Type.ERROR))
            return
        }
        resultState.emit(ResultAI(type = Type.LOADING))

        // When no language is selected, the current locale's name is used, so the request always
        // names a target language.
        val language = selectedLanguage.value?.englishName ?: CountryUtils.currentLocaleName

        // The 200-token cap keeps the summary short. collectLatest suspends the caller until the
        // repository flow completes, and it forwards each result in turn.
        repository.getResponse(RequestModel(
            messages = listOf(Message(
                role = "system",
                content = "You are an assistant that summarizes email content and translates the summary into a language specified by the user." +
                    " First, summarize the email content concisely. Then, translate the summary into the " +
                    "target language provided by the user. Only return the translated summary once it has " +
                    "been successfully translated. Do not include any extra information or preambles."
            ), Message(
                content = "Here is the email content that needs to be summarized and translated:\n " +
                    "$content \n\nTranslate the summary into: $language"
            )),
            maxTokens = 200
        )).collectLatest {
            resultState.emit(it)
        }
    }

    /**
     * Unlike the summary, a null prompt is accepted. orEmpty turns it into "", which ends in the
     * same Empty error.
     */
    suspend fun translateEmail(prompt: String?) {
        val content = Jsoup.parse(prompt.orEmpty()).text()
        if (content.isEmpty()) {
            resultState.emit(ResultAI(error = Error(message = "Empty"), type = Type.ERROR))
            return
        }
        resultState.emit(ResultAI(type = Type.LOADING))

        val language = selectedLanguage.value?.englishName ?: CountryUtils.currentLocaleName

        // Goes through getTranslateResponse rather than getResponse, with a 2000-token cap so
        // longer emails can be translated whole.
        repository.getTranslateResponse(RequestModel(
            messages = listOf(Message(
                role = "system",
                content = "You are an assistant that translates text into different languages based on the user's instructions." +
                        " If the target language is the same as the source language, return the original text without changes." +
                        " Always provide accurate translations according to the user's specified target language." +
                        "Do not include any extra information or preambles."
            ), Message(
                content = "Translate the following text into $language:\n $content"
            )),
            maxTokens = 2000
        )).collectLatest {
            resultState.emit(it)
        }
    }

    /**
     * Has no empty check, and the prompt is sent raw without Jsoup parsing. LOADING is emitted
     * before the request is built.
     */
    suspend fun writeEmailViaAI(prompt: String) {
        resultState.emit(ResultAI(type = Type.LOADING))

        val language = selectedLanguage.value?.englishName ?: CountryUtils.currentLocaleName
        // Length and tone are read by name at call time, so changing a selection affects only the
        // requests that come after.
        val length = selectedLength.value?.name
        val tone = selectedTone.value?.name

        repository.getResponse(RequestModel(
            messages = listOf(Message(
                role = "system",
                content = "Write an email based on the user's provided input, ensuring it meets the specified conditions." +
                    " Below are the details:" +
                    "\n1. Language: $language" +
                    "\n2.Tone: $tone" +
                    "\n3.Length: $length" +
                    "\n4. Clear and coherent presentation" +
                    "\n5.Subject Line: Do not include a subject line.\n" +
                    "Craft the email according to these specifications"
            ), Message(
                content = prompt
            )),
            maxTokens = 2000
        )).collectLatest {
            // Each emission, including the final result, replaces the shared state that resultFlow
            // exposes.
            resultState.emit(it)
        }
    }
}
