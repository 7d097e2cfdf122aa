package com.mirero.jade.core.mvp;

/**
 * Base types shared by the feature contracts.
 */
public interface BaseContract {

    /**
     * What every MVP view offers its presenter.
     */
    interface IView {
        /**
         * Shows the blocking progress dialog.
         */
        void showProgress();

        /**
         * Hides the progress dialog.
         */
        void dismissProgress();
    }
}
