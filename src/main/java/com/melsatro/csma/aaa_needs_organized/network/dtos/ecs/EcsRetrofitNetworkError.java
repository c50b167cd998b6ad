package com.melsatro.csma.aaa_needs_organized.network.dtos.ecs;

import com.melsatro.csma.aaa_needs_organized.model.ErrorModel;
import com.melsatro.csma.aaa_needs_organized.model.ErrorWrapper;
import com.melsatro.csma.analytics.CarShareApm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

import unnamed.DefaultsMarker;
import unnamed.HttpHeaders;
import unnamed.ResponseBody;
import unnamed.Validate;

/**
 * Built only through Companion, which picks between this subclass and a plain EcsNetworkError
 * depending on the response body.
 */
public final class EcsRetrofitNetworkError extends EcsNetworkError {
    public static final Companion Companion = new Companion((DefaultsMarker) null);

    public static final class Companion {
        public Companion(DefaultsMarker defaultsMarker) {
            this();
        }

        /**
         * Copies headers in index order, so repeated header names stay as separate entries.
         */
        private final List<EcsHeader> convertHeaders(HttpHeaders httpHeaders) {
            ArrayList arrayList = new ArrayList();
            int size = httpHeaders.size();
            for (int i = 0; i < size; i++) {
                String name = httpHeaders.name(i);
                Validate.checkNotNullExpressionValue(name, "headers.name(i)");
                String value = httpHeaders.value(i);
                Validate.checkNotNullExpressionValue(value, "headers.value(i)");
                arrayList.add(new EcsHeader(name, value));
            }
            return arrayList;
        }

        private Companion() {
        }

        public final EcsNetworkError getInstance(Call<?> call, String message) {
            Validate.checkNotNullParameter(call, "call");
            String httpUrl = call.request().url().toString();
            Validate.checkNotNullExpressionValue(httpUrl, "call.request().url().toString()");
            // Used when no response exists; mask 28 leaves status at -1 and headers and errors
            // empty.
            return new EcsNetworkError(message, httpUrl, (List) null, 0, (List) null, 28, (DefaultsMarker) null);
        }

        public final EcsNetworkError getInstance(CarShareApm carShareApm, Call<?> call, Response<?> response, Converter<ResponseBody, ErrorWrapper> converter) {
            Validate.checkNotNullParameter(carShareApm, "carShareApm");
            Validate.checkNotNullParameter(call, "call");
            Validate.checkNotNullParameter(response, "error");
            Validate.checkNotNullParameter(converter, "converter");
            // Fallback with every field defaulted, returned only when the parsed wrapper has a
            // null error list.
            EcsNetworkError ecsNetworkError = new EcsNetworkError((String) null, (String) null, (List) null, 0, (List) null, 31, (DefaultsMarker) null);
            // Without an error body there is nothing to parse, so only the response message and
            // URL are kept and status is -1.
            if (response.errorBody() == null) {
                String message = response.message();
                String httpUrl = call.request().url().toString();
                Validate.checkNotNullExpressionValue(httpUrl, "call.request().url().toString()");
                return new EcsNetworkError(message, httpUrl, (List) null, 0, (List) null, 28, (DefaultsMarker) null);
            }
            ErrorWrapper errorWrapper = null;
            try {
                errorWrapper = converter.convert(response.errorBody());
            } catch (IOException e) {
                carShareApm.recordException(e);
            }
            if (errorWrapper == null) {
                errorWrapper = new ErrorWrapper();
                errorWrapper.setErrors(new ArrayList());
            }
            List errors = errorWrapper.getErrors();
            if (errors == null) {
                return ecsNetworkError;
            }
            // Only this path records the real status code and response headers.
            return new EcsRetrofitNetworkError(call, response, errors, (DefaultsMarker) null);
        }
    }

    private EcsRetrofitNetworkError(Call<?> call, Response<?> response, List<ErrorModel> list) {
        super(response.message(), call.request().url().toString(), Companion.convertHeaders(response.headers()), response.code(), list);
    }

    public EcsRetrofitNetworkError(Call<?> call, Response<?> response, List<ErrorModel> list, DefaultsMarker defaultsMarker) {
        this(call, response, list);
    }
}
