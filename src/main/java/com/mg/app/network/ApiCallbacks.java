package com.mg.app.network;

import java.util.HashMap;
import java.util.List;

import okhttp3.sse.EventSource;

/**
 * The app's own callback interfaces.
 */
public class ApiCallbacks {

    /**
     * Reply of a server request. A transport error (onError) is reported as a failure unless the
     * callback handles it itself.
     */
    public interface ResultCallback {
        void onSuccess(String result);

        default void onFailed(String msg) {
        }

        default void onError(String code, String msg) {
            onFailed(msg);
        }

        default void onIllegal(String code, List<String> illegalTexts) {
        }

        default void onCodeFailed(String code, String msg) {
        }
    }

    public interface RequestCallback extends ResultCallback {
    }

    public interface ApiCallback extends RequestCallback {
    }

    /**
     * A choice in a dialog or list: the index of the button or item.
     */
    public interface ItemClickListener {
        void onItemsClick(int position);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface FocusFinishCallback {
        void onFinish();

        default void onCallBack() {
            onFinish();
        }
    }

    /**
     * Result of the free-use check before a request: onSuccess to go on, onRejected with the
     * limit type.
     */
    public interface SuccessCallback {
        void onSuccess(int type);

        default void onRejected(int type) {
        }
    }

    /**
     * Result of a sensitive-word check: the result code, the words found and the checked text.
     */
    public interface SensitivityCallback {
        void checkText(int result, List<String> words, String content);
    }

    /**
     * Events of a streamed chat answer (ChatApi2), and the end of typing it out (ChatAdapter).
     */
    public interface ChatCallback {
        default void onOpen() {
        }

        default void onMessage(EventSource eventSource, String question, String id, String data) {
        }

        default void onIllegal(String code, List<String> illegalTexts, String message) {
        }

        default void onClosed() {
        }

        default void onFailure() {
        }

        default void onTypingFinished() {
        }

        default void onOpen(int code) {
        }

        default void onMessage(int code, String message) {
        }

        default void onError(Throwable t, int code) {
        }
    }

    public interface StreamCallback extends ChatCallback {
    }

    public interface ModelListCallback<T> {
        void onSuccess(List<T> list);

        void onError(String msg);
    }

    public interface AudioItemListener {
        void onPlay(String url, boolean playing);

        default void onPositionChanged(int position) {
        }
    }

    /**
     * Result of a transcription: what is 2 for the text, 3 for a message to show, 4 for an error.
     */
    public interface OnTransListener {
        void onTransResult(int what, String content);
    }

    public interface AigcCallback extends ResultCallback {
    }

    public interface OnDataChangeListener {
        default void onComplete() {
        }

        default void onFailure() {
        }

        default void onReply(EventSource eventSource, String question, String id, String result) {
        }

        default void onIllegal(String code, List<String> illegalTexts, String message) {
        }
    }

    public interface ChatActionListener {
        void onItemSelected(int position, int type);

        void onCheckedChanged(HashMap<Integer, Boolean> checkedItems);

        void onCopy(int position, int type);

        void onDelete(int position, int type);
    }

    public interface OnScrollBottomListener {
    }

    public interface OnKeyboardListener {
    }

    public interface OnRefreshListener {
    }
}
