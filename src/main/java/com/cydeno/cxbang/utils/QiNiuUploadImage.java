/*
 * Uploads one local image to Qiniu cloud storage and reports its public URL back through an
 * Android Handler. requestGetToken first asks DataManager for an upload token. Only when the reply
 * is a QiNiuResult does it turn the file at filePath into bytes with bitmap2Bytes and pass them to
 * Qiniu's UploadManager. The completion callback then joins the token reply's domain with the key
 * the upload returned, and posts the result to the handler as message 100 under the bundle key
 * "path".
 */
package com.cydeno.cxbang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.QiNiuEntity;
import com.cydeno.cxbang.model.result.QiNiuResult;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class QiNiuUploadImage {

    private final int UP_LOAD_OUT_TIME = 10 * 1000;

    private List<String> imageData;

    private boolean isShowLoading = false;

    private Context context;


    public List<String> filePathList;


    public QiNiuUploadImage(Context context, List<String> filePathList) {
        this.context = context;
        this.filePathList = filePathList;
    }





    /**
     * Nothing is returned. Callers learn the result only through handler, and only when the upload
     * succeeds.
     */
    public static void requestGetToken(final String filePath, final Handler handler) {

        DataManager.getInstance().reqQiNiuToken(new ICallbackListener() {
            @Override
            public void onSuccess(IEntity iEntity) {
                // Only a QiNiuResult reply starts an upload; any other entity type is ignored.
                if (iEntity instanceof QiNiuResult) {
                    QiNiuResult result = (QiNiuResult) iEntity;
                    QiNiuEntity qiNiuEntity = result.getResponse();

                    String uptoken = qiNiuEntity.getUptoken();
                    final String domain = qiNiuEntity.getDomain();
                    UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
                        @Override

                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // A missing info, a non-OK status or an empty JSON body ends the
                            // callback without sending anything, so message 100 is never posted
                            // for a failed upload.
                            if (info == null || !info.isOK() || response == null) {
                                return;
                            }
                            String path = domain + File.separator + response.optString("key");
                            Message message = new Message();
                            message.what = 100;
                            Bundle bundle = new Bundle();
                            bundle.putString("path", "http://" + path);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                    };
                    UploadManager uploadManager = new UploadManager();


                    // The key argument is null, so the stored name is not chosen here; the URL is
                    // built from the key that the upload response reports.
                    uploadManager.put(bitmap2Bytes(filePath), null, uptoken, upCompletionHandler, null);


                }
            }

            @Override
            public void onError(int errorCode, String errprMsg) {

            }


        });


    }


    private static byte[] bitmap2Bytes(String filePath) {
        byte[] bytes = null;
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        Bitmap bmp = null;
        try {
            bmp = ImageUtils.getBigSizeImangeByFilepaht(filePath, 600, 600, 100);
            bytes = ImageUtils.bitMap2Byts(bmp);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This runs after the try on both the success path and the IOException path. After an
        // IOException, bytes stays null and null is returned.
        ImageUtils.recycleBmp(bmp);

        return bytes;
    }


}
