/*
 * Wraps a TextToSpeech engine shared through getInstance. The engine starts asynchronously. Its
 * init callback sets the Chinese locale and normal pitch and rate, registers this object as
 * progress and completion listener, and records in ready whether the language is usable. The
 * listener callbacks do nothing.
 */
package app.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * 语音对话辅助类
 */

public class SpeechHelper extends UtteranceProgressListener implements SpeechMarker, TextToSpeech.OnUtteranceCompletedListener {
    /**
     * Set to true by onInit when the language is accepted, and to false when the
     * locale data is missing or unsupported; it starts as false.
     */
    public boolean ready;
    public TextToSpeech tts;
    public Context context;

    public SpeechHelper(Context context) {
        super();
        // Using the application context keeps the long-lived singleton from holding an Activity.
        this.context = context.getApplicationContext();

        this.tts = new TextToSpeech(this.context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On a failed init nothing is configured and ready stays false.
                if (status == TextToSpeech.SUCCESS) {
                    int result = tts.setLanguage(Locale.CHINA);
                    tts.setPitch(1.0f);
                    tts.setSpeechRate(1.0f);
                    tts.setOnUtteranceProgressListener(SpeechHelper.this);
                    tts.setOnUtteranceCompletedListener(SpeechHelper.this);
                    // 不支持该语言
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        ready = false;
                    } else {
                        ready = true;
                    }
                }
            }
        });
    }

    public static SpeechHelper instance;

    /**
     * The context only matters on the first call; later calls return the existing instance and
     * ignore it. The inner check stops two threads from both constructing an instance.
     */
    public static SpeechHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (SpeechHelper.class) {
                if (null == instance) {
                    instance = new SpeechHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
    }

    @Override
    public void onError(String utteranceId) {
    }

}
