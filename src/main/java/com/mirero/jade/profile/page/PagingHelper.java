/*
 * Loads a list page by page through a caller-supplied DataLoader and publishes the accumulated
 * result, loading flags and errors through LiveData. An isLoading flag, set before each request
 * and cleared in both callbacks, makes loadFirstPage, loadNextPage and refresh drop calls while a
 * request is running, so at most one request is outstanding. First-page loads and refreshes
 * replace the list, while next-page loads build a new list of old plus new items. Values are sent
 * with postValue, so the loader may answer on any thread.
 */
package com.mirero.jade.profile.page;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirero.jade.core.network.BasePageListResponse;

import java.util.ArrayList;
import java.util.List;

public class PagingHelper<T> {
    private static final String TAG = "PagingHelper";
    
    /**
     * Implementations must eventually call exactly one callback method. Otherwise isLoading stays
     * true and every later load is ignored until reset.
     */
    public interface DataLoader<T> {
        void loadData(int page, int pageSize, LoadCallback<T> callback);
    }
    
    public interface LoadCallback<T> {
        void onSuccess(List<T> data, int total, int totalPages);
        void onError(String error);
    }
    
    /**
     * Holds the whole list loaded so far plus its paging info. loadingLiveData tracks first-page
     * loads and refreshes, loadMoreLiveData tracks next-page loads, and errorLiveData is cleared
     * to null when a load starts.
     */
    private final MutableLiveData<BasePageListResponse<T>> pageListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadMoreLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    
    /**
     * The 1-based number of the last requested page. It is advanced before a next-page request and
     * stepped back if that request fails.
     */
    private int currentPage = 1;
    private final int defaultPageSize;
    private boolean isLoading = false;
    private final DataLoader<T> dataLoader;
    
    public PagingHelper(int defaultPageSize, DataLoader<T> dataLoader) {
        this.defaultPageSize = defaultPageSize;
        this.dataLoader = dataLoader;
    }
    
    public LiveData<BasePageListResponse<T>> getPageListLiveData() {
        return pageListLiveData;
    }
    
    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }
    
    public LiveData<Boolean> getLoadMoreLiveData() {
        return loadMoreLiveData;
    }
    
    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }
    
    public void loadFirstPage() {
        if (isLoading) {
            return;
        }
        
        currentPage = 1;
        isLoading = true;
        loadingLiveData.postValue(true);
        loadMoreLiveData.postValue(false);
        errorLiveData.postValue(null);
        
        dataLoader.loadData(currentPage, defaultPageSize, new LoadCallback<T>() {
            @Override
            public void onSuccess(List<T> data, int total, int totalPages) {
                isLoading = false;
                loadingLiveData.postValue(false);
                
                BasePageListResponse<T> response = new BasePageListResponse<>(data, currentPage, defaultPageSize, total);
                response.setTotalCount(totalPages);
                pageListLiveData.postValue(response);
            }
            
            @Override
            public void onError(String error) {
                isLoading = false;
                loadingLiveData.postValue(false);
                errorLiveData.postValue(error);
            }
        });
    }
    
    public void loadNextPage() {
        if (isLoading) {
            return;
        }
        
        // With nothing loaded yet this is null and the load still goes ahead, requesting page 2
        // because currentPage starts at 1. getValue returns the last value delivered on the main
        // thread, so a page posted just before may not be visible here yet.
        BasePageListResponse<T> currentResponse = pageListLiveData.getValue();
        if (currentResponse != null && !currentResponse.isHasNext()) {
            return;
        }
        
        isLoading = true;
        // Example: after page 3 loads, currentPage is 3; this call requests page 4, and a failure
        // steps back to 3 so the next attempt asks for page 4 again.
        currentPage++;
        loadMoreLiveData.postValue(true);
        errorLiveData.postValue(null);
        
        dataLoader.loadData(currentPage, defaultPageSize, new LoadCallback<T>() {
            @Override
            public void onSuccess(List<T> data, int total, int totalPages) {
                isLoading = false;
                loadMoreLiveData.postValue(false);
                
                BasePageListResponse<T> currentResponse = pageListLiveData.getValue();
                // A fresh list is built rather than appending to the old one, so the response
                // observers already hold keeps its contents.
                List<T> newList = new ArrayList<>();
                
                if (currentResponse != null && currentResponse.getData() != null) {
                    newList.addAll(currentResponse.getData());
                }
                newList.addAll(data);
                
                BasePageListResponse<T> newResponse = new BasePageListResponse<>(newList, currentPage, defaultPageSize, total);
                newResponse.setTotalCount(totalPages);
                pageListLiveData.postValue(newResponse);
            }
            
            @Override
            public void onError(String error) {
                isLoading = false;
                loadMoreLiveData.postValue(false);
                currentPage--;
                errorLiveData.postValue("加载更多失败: " + error);
            }
        });
    }
    
    /**
     * Unlike loadFirstPage, this leaves loadMoreLiveData untouched and prefixes its error message.
     */
    public void refresh() {
        if (isLoading) {
            return;
        }
        
        isLoading = true;
        loadingLiveData.postValue(true);
        errorLiveData.postValue(null);
        
        // This reloads page 1 and replaces the whole list with it; the paging position is reset
        // once page 1 has arrived, so a failed refresh keeps the current position.
        dataLoader.loadData(1, defaultPageSize, new LoadCallback<T>() {
            @Override
            public void onSuccess(List<T> data, int total, int totalPages) {
                isLoading = false;
                loadingLiveData.postValue(false);
                currentPage = 1;
                
                BasePageListResponse<T> response = new BasePageListResponse<>(data, currentPage, defaultPageSize, total);
                response.setTotalCount(totalPages);
                pageListLiveData.postValue(response);
            }
            
            @Override
            public void onError(String error) {
                isLoading = false;
                loadingLiveData.postValue(false);
                errorLiveData.postValue("刷新失败: " + error);
            }
        });
    }
    
    /**
     * Clears the list, the flags, the error and the page counter at once, including isLoading, so
     * a new load can start immediately.
     */
    public void reset() {
        currentPage = 1;
        pageListLiveData.postValue(null);
        loadingLiveData.postValue(false);
        loadMoreLiveData.postValue(false);
        errorLiveData.postValue(null);
        isLoading = false;
    }
    
    public int getCurrentPage() {
        return currentPage;
    }
    
    public boolean isLoading() {
        return isLoading;
    }
    
    /**
     * Returns false until a page has arrived, even though loadNextPage still proceeds when nothing
     * is loaded.
     */
    public boolean hasNext() {
        BasePageListResponse<T> currentResponse = pageListLiveData.getValue();
        return currentResponse != null && currentResponse.isHasNext();
    }
}
