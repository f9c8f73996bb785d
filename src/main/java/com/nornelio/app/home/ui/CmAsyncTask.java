/*
 * Base background task that sorts each result into success or failure on the UI thread. Subclasses
 * supply doInBackground and postSuccess. onPostExecute always calls postAlways first, then
 * postSuccess when isCanExecute accepts the result, otherwise postFail. postFail shows the
 * result's message as a short toast. For code 3 on the common Result type, it instead warns that
 * the login has expired and logs the user out locally.
 */
package com.nornelio.app.home.ui;

import android.os.AsyncTask;

import com.nornelio.api.response.AlipayResult;
import com.nornelio.api.response.SpecialResult;
import com.nornelio.app.App;
import com.nornelio.app.home.util.ToastUtil;

public abstract class CmAsyncTask<Params, Progress, CmResult> extends AsyncTask<Params, Progress, CmResult> {
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected abstract CmResult doInBackground(Params... params);

    @Override
    protected void onPostExecute(CmResult result) {
        super.onPostExecute(result);
        postAlways(result);
        if (isCanExecute(result)) {
            postSuccess(result);
        } else {
            postFail(result);
        }
    }

    protected void postAlways(CmResult result) {
    }

    protected abstract void postSuccess(CmResult result);

    /**
     * A null result, or any type other than the three handled here, returns true with no toast.
     * onPostExecute ignores the returned value.
     */
    public boolean postFail(CmResult result) {
        if (result instanceof com.nornelio.api.vo.Result){
            if (((com.nornelio.api.vo.Result)result).getRet() == 3){
                ToastUtil.showShort(App.getApp(),"登录已过期，请重新登录");
                App.getApp().logoutLocaly();
                return false;
            }
            ToastUtil.showShort(App.getApp(),((com.nornelio.api.vo.Result)result).getMsg());
            return false;
        }
        else if (result instanceof AlipayResult){
            ToastUtil.showShort(App.getApp(),((AlipayResult)result).getMsg());
            return false;
        }
        else if (result instanceof SpecialResult){
            ToastUtil.showShort(App.getApp(),((SpecialResult)result).getMsg());
            return false;
        }
        return true;

    }

    // 结果非空且返回码为1时才算成功
    private boolean isCanExecute(CmResult result) {
        if (result == null)
            return false;
        if  (result instanceof com.nornelio.api.vo.Result){
            if (1 != ((com.nornelio.api.vo.Result)result).getRet())
                return false;
        }
        else if (result instanceof AlipayResult){
            if (((AlipayResult)result).getRet() != 1){
                return false;
            }
        }
        else if (result instanceof SpecialResult){
            if (((SpecialResult)result).getRet() != 1){
                return false;
            }
        }
        // A non-null result of any other type skips the code check and counts as a success, so it
        // reaches postSuccess.
        return true;
    }

}
