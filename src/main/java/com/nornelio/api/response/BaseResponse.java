package com.nornelio.api.response;

/**
 * Envelope of the account answers (login, register, change password, sms and voice codes):
 * {success, msg, data}, the same envelope as an RPC answer.
 */
public class BaseResponse<T> extends com.nornelio.common.rpc.model.inter.BaseResponse<T> {
}
