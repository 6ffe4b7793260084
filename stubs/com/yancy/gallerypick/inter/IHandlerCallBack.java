// Stand-in for the outside image picker library (com.yancy.gallerypick), which no registry serves.
package com.yancy.gallerypick.inter;

import java.util.List;

/**
 * Receives the picker's progress: onStart, then onSuccess or onCancel, then onFinish.
 */
public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
