/*
 * Gives concrete data sources a shared RxJava pipeline for remote calls. AObservableOnSubscribe
 * fetches a raw string through the subclass's getResponse, and one of five Function classes parses
 * it, rejects error codes and can cache it. The classes differ in the envelope they expect, either
 * ResponseEntity with success code 1 or ResponseEntity2 whose header code 0 means success, and in
 * whether they return the envelope or its data. Cached strings are stored under a key from
 * generateParamsKey, and Response.isFromCache keeps a string read from the cache from being
 * written back.
 */
package com.ralveno.common.repository;

import android.text.TextUtils;

import com.ralveno.common.cache.CacheManager;
import com.ralveno.common.entity.DataEntity;
import com.ralveno.common.entity.ResponseEntity;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.exception.NetworkException;
import com.ralveno.common.exception.ResponseException;
import com.ralveno.common.util.LogUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.Map;

public abstract class AbstractDataSource {

    /**
     * Must return a non-null Response; its string may be null or empty, and subscribe reports that
     * case as a NetworkException.
     */
    protected abstract Response getResponse(Map<String, String> params);

    /**
     * Joins each entry as key=value& in the map's iteration order and ends with @. For a map that
     * iterates a=1 then b=2 the key is a=1&b=2&@, and an empty map gives @. The same pairs in
     * another order give a different key, and a null value is written as null.
     */
    protected String generateParamsKey(Map<String, String> params) {

        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        sb.append("@");

        return sb.toString();
    }

    /**
     * Returns only the data part of a ResponseEntity. The no-argument constructor leaves params
     * null and cache false, so an instance built that way never writes to the cache.
     */
    abstract class ARemoteDataFunction<T> implements Function<Response, T> {

        private Map<String, String> params;
        private boolean cache;

        public ARemoteDataFunction(Map<String, String> params, boolean cache) {
            this.params = params;
            this.cache = cache;
        }

        public ARemoteDataFunction() {
        }

        @Override
        public T apply(Response response) throws Exception {
            ResponseEntity<T> entity = getResponseEntity(response.response);
            // Any code other than 1 becomes a ResponseException carrying the server's code and
            // message, which ends the stream before anything is cached.
            if (entity.getCode() != 1) {
                throw new ResponseException(entity.getCode(), entity.getMsg());
            }

            if (cache && params != null && params.size() > 0) {

                // A string that came from the cache is not stored again under the same key.
                if (!response.isFromCache) {
                    String paramKey = generateParamsKey(params);
                    LogUtil.e("==save cache===response=" + response.response);
                    CacheManager.getInstance().put(paramKey, response.response);
                }
            }

            return entity.getData();
        }

        protected abstract ResponseEntity<T> getResponseEntity(String responseString);
    }

    /**
     * Runs the same checks and caching as ARemoteDataFunction but returns the whole raw-typed
     * ResponseEntity, so callers read the code, message and data themselves.
     */
    abstract class ARemoteFunction implements Function<Response, ResponseEntity> {

        private Map<String, String> params;
        private boolean cache;

        public ARemoteFunction(Map<String, String> params, boolean cache) {
            this.params = params;
            this.cache = cache;
        }

        public ARemoteFunction() {
        }

        @Override
        public ResponseEntity apply(Response response) throws Exception {

            ResponseEntity entity = getResponseEntity(response.response);
            if (entity.getCode() != 1) {
                throw new ResponseException(entity.getCode(), entity.getMsg());
            }

            if (cache && params != null && params.size() > 0) {

                if (!response.isFromCache) {
                    String paramKey = generateParamsKey(params);
                    LogUtil.e("==save cache===response=" + response.response);
                    CacheManager.getInstance().put(paramKey, response.response);
                }

            }

            return entity;
        }

        protected abstract ResponseEntity getResponseEntity(String responseString);
    }

    /**
     * Used for envelopes whose data is a DataEntity, which gets tagged with where the response
     * came from.
     */
    abstract class ARemoteListFunction<T extends DataEntity<?>> implements Function<Response, T> {

        private Map<String, String> params;
        private boolean cache;

        public ARemoteListFunction(Map<String, String> params, boolean cache) {
            this.params = params;
            this.cache = cache;
        }

        public ARemoteListFunction() {
        }

        @Override
        public T apply(Response response) throws Exception {
            ResponseEntity<T> entity = getResponseEntity(response.response);
            if (entity.getCode() != 1) {
                throw new ResponseException(entity.getCode(), entity.getMsg());
            }

            if (cache && params != null && params.size() > 0) {
                if (!response.isFromCache) {
                    String paramKey = generateParamsKey(params);
                    LogUtil.e("==save cache===response=" + response.response);
                    CacheManager.getInstance().put(paramKey, response.response);
                }
            }
            T list = entity.getData();
            // The data must be non-null here or this call throws; the flag tells consumers whether
            // the list came from the cache.
            list.setFromCache(response.isFromCache);
            return list;
        }

        protected abstract ResponseEntity<T> getResponseEntity(String responseString);
    }

    /**
     * Targets the ResponseEntity2 shape, where success is read from the header and is 0 rather
     * than 1.
     */
    abstract class ARemoteDataFunction2 implements Function<Response, ResponseEntity2> {

        private Map<String, String> params;
        private boolean cache;

        public ARemoteDataFunction2(Map<String, String> params, boolean cache) {
            this.params = params;
            this.cache = cache;
        }

        public ARemoteDataFunction2() {
        }

        @Override
        public ResponseEntity2 apply(Response response) throws Exception {
            ResponseEntity2 entity = getResponseEntity(response.response);
            if (entity.getHeader().getCode() != 0) {
                throw new ResponseException(entity.getHeader().getCode(), entity.getHeader().getMsg());
            }

            if (cache && params != null && params.size() > 0) {

                if (!response.isFromCache) {
                    String paramKey = generateParamsKey(params);
                    LogUtil.e("==save cache===response=" + response.response);
                    CacheManager.getInstance().put(paramKey, response.response);
                }
            }

            return entity;
        }

        protected abstract ResponseEntity2 getResponseEntity(String responseString);
    }

    /**
     * Works like ARemoteDataFunction2 but is typed, and it sets the cache flag on the envelope
     * itself rather than on its data.
     */
    abstract class ARemoteListFunction2<T> implements Function<Response, ResponseEntity2<T>> {

        private Map<String, String> params;
        private boolean cache;

        public ARemoteListFunction2(Map<String, String> params, boolean cache) {
            this.params = params;
            this.cache = cache;
        }

        public ARemoteListFunction2() {
        }

        @Override
        public ResponseEntity2<T> apply(Response response) throws Exception {
            ResponseEntity2<T> entity = getResponseEntity(response.response);
            if (entity.getHeader().getCode() != 0) {
                throw new ResponseException(entity.getHeader().getCode(), entity.getHeader().getMsg());
            }

            if (cache && params != null && params.size() > 0) {
                if (!response.isFromCache) {
                    String paramKey = generateParamsKey(params);
                    LogUtil.e("==save cache===response=" + response.response);
                    CacheManager.getInstance().put(paramKey, response.response);
                }
            }
            entity.setFromCache(response.isFromCache);
            return entity;
        }

        protected abstract ResponseEntity2<T> getResponseEntity(String responseString);
    }


    /**
     * Pairs the raw response text with whether it was read from the cache, and the Function
     * classes rely on isFromCache to skip re-caching.
     */
    static class Response {

        String response;

        boolean isFromCache;
    }

    class AObservableOnSubscribe implements ObservableOnSubscribe<Response> {

        private Map<String, String> params;

        public AObservableOnSubscribe(Map<String, String> params) {
            this.params = params;
        }

        @Override
        public void subscribe(ObservableEmitter<Response> e) throws Exception {
            LogUtil.e("service=" + params.get("service"));
            LogUtil.e("ObservableEmitter=" + e);
            // Skips the request and emits nothing when the subscriber has already disposed.
            if (!e.isDisposed()) {
                Response response = getResponse(params);
                LogUtil.e("response=" + response.response);
                // TextUtils.isEmpty is true for both null and empty strings, so either becomes a
                // NetworkException; otherwise exactly one value is emitted, followed by
                // completion.
                if (TextUtils.isEmpty(response.response)) {
                    e.onError(new NetworkException());
                } else {
                    e.onNext(response);
                    e.onComplete();
                }
            }
        }
    }

}
