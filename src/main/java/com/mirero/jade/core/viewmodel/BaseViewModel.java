/*
 * ViewModel base with shared plumbing for subclasses: an error LiveData the screen observes, a
 * CompositeDisposable for RxJava requests and a main-thread Handler, the last two released in
 * onCleared.
 */
package com.mirero.jade.core.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base ViewModel: carries the error messages its subclasses post for the screen to show.
 */
public class BaseViewModel extends ViewModel {

    /**
     * Holds the runtime subclass's name, so log tags name the concrete view model.
     */
    protected final String TAG = getClass().getSimpleName();
    protected final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    /** Requests bound to this view model; disposed when it is cleared. */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCleared() {
        // clear disposes every request but leaves the container usable; passing null to
        // removeCallbacksAndMessages drops every pending post on this handler.
        disposables.clear();
        mainHandler.removeCallbacksAndMessages(null);
        super.onCleared();
    }

    public LiveData<String> getViewModelErrorData() {
        return errorLiveData;
    }
}
