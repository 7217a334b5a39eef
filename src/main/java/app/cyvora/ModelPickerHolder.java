package app.cyvora;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.memory.ApiConfig;

import java.util.List;

/**
 * 拉取供应商模型列表的结果去处：在界面线程里写回加载中、错误和结果三个状态。
 */
public final class ModelPickerHolder implements Runnable {
    public final Activity activity;
    public final ApiConfig provider;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState resultState;
    public List models;
    public String error;

    public ModelPickerHolder(Activity activity, ApiConfig provider, MutableState loadingState, MutableState errorState, MutableState resultState) {
        this.activity = activity;
        this.provider = provider;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.resultState = resultState;
    }

    /** 后台线程拉取结束后调用：models 为模型名列表，失败时 error 非空。 */
    public final void onResult(List models, String error) {
        // The result goes into fields before posting, since run takes no arguments.
        this.models = models;
        this.error = error;
        Activity host = this.activity;
        if (host != null) {
            // States are written on the UI thread. With no activity, run executes on the calling
            // thread.
            host.runOnUiThread(this);
        } else {
            run();
        }
    }

    @Override
    public final void run() {
        this.loadingState.setValue(Boolean.FALSE);
        this.errorState.setValue(this.error);
        // On error the previous result list stays. On success errorState is reset to null.
        if (this.error == null) {
            this.resultState.setValue(this.models);
        }
    }
}
