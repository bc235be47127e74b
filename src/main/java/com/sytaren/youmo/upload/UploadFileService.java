/*
 * Sends one POST to the app server that records files already stored elsewhere, together with the
 * type and ishead values.
 */
package com.sytaren.youmo.upload;

import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.personal.entity.UpLoadBean;
import com.sytaren.youmo.personal.model.QiniuUploadParams;

import java.util.List;

/** Registers files already uploaded to Qiniu with the app server. */
public class UploadFileService extends BaseHttpService {

    /**
     * files goes as a single parameter holding the list's JSON text from GSON; the reply is parsed
     * as an UpLoadBean and passed to callback.
     */
    public void uploadFile(String type, String isHead, List<QiniuUploadParams> files, ReqCallback<UpLoadBean> callback) {
        post(HttpApi.Upload.UPLOAD_FILE, params("type", type, "ishead", isHead, "files", GSON.toJson(files)),
                UpLoadBean.class, callback);
    }
}
