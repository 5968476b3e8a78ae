package com.dradalor.yuexingbao.model;

import com.dradalor.ytxads.ad.base.BaseResponse;

/**
 * The old API's answer: the same envelope as the ad server's (status_code, message, data).
 */
public class BaseResultWrapper<T> extends BaseResponse<T> {
}
