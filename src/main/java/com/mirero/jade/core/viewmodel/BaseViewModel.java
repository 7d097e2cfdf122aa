package com.mirero.jade.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base ViewModel: carries the error messages its subclasses post for the screen to show.
 */
public class BaseViewModel extends ViewModel {

    protected final MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public LiveData<String> getViewModelErrorData() {
        return errorLiveData;
    }
}
