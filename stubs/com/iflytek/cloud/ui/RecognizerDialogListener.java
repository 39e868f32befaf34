// Stand-in for com.iflytek.cloud.ui.RecognizerDialogListener (iFlytek MSC speech SDK, not on Maven Central): receives the dictation dialog's text or error.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
