package com.dradalor.yuexingbao.net;

import java.util.Map;

/**
 * Description: 统一回调接口
 */

public interface RequestCallBack {

    /**
     * 成功回调
     * @param map
     */
    void onSuccess(Map<String,Object> map);

    /**
     * 失败回调
     * @param error_code
     * @param error_msg
     */
    void onFailed(int error_code,String error_msg);
}
