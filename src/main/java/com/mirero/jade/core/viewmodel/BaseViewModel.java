package com.mirero.jade.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base ViewModel: carries the error messages its subclasses post for the screen to show.
 */
public class BaseViewModel extends ViewModel {
    protected final String TAG = getClass().getSimpleName();

    /** Requests bound through NetWorkApiManager.bindLifecycle; disposed when the view model is cleared. */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected final MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public LiveData<String> getViewModelErrorData() {
        return errorLiveData;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
