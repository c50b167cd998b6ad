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

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.HttpHeaders;
import unnamed.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

/**
 * Built only through Companion, which picks between this subclass and a plain EcsNetworkError
 * depending on the response body.
 */
public final class EcsRetrofitNetworkError extends EcsNetworkError {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultsMarker) {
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
                Intrinsics.checkNotNullExpressionValue(name, "headers.name(i)");
                String value = httpHeaders.value(i);
                Intrinsics.checkNotNullExpressionValue(value, "headers.value(i)");
                arrayList.add(new EcsHeader(name, value));
            }
            return arrayList;
        }

        private Companion() {
        }

        public final EcsNetworkError getInstance(Call<?> call, String message) {
            Intrinsics.checkNotNullParameter(call, "call");
            String httpUrl = call.request().url().toString();
            Intrinsics.checkNotNullExpressionValue(httpUrl, "call.request().url().toString()");
            // Used when no response exists; mask 28 leaves status at -1 and headers and errors
            // empty.
            return new EcsNetworkError(message, httpUrl, (List) null, 0, (List) null, 28, (DefaultConstructorMarker) null);
        }

        public final EcsNetworkError getInstance(CarShareApm carShareApm, Call<?> call, Response<?> response, Converter<ResponseBody, ErrorWrapper> converter) {
            Intrinsics.checkNotNullParameter(carShareApm, "carShareApm");
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "error");
            Intrinsics.checkNotNullParameter(converter, "converter");
            // Fallback with every field defaulted, returned only when the parsed wrapper has a
            // null error list.
            EcsNetworkError ecsNetworkError = new EcsNetworkError((String) null, (String) null, (List) null, 0, (List) null, 31, (DefaultConstructorMarker) null);
            // Without an error body there is nothing to parse, so only the response message and
            // URL are kept and status is -1.
            if (response.errorBody() == null) {
                String message = response.message();
                String httpUrl = call.request().url().toString();
                Intrinsics.checkNotNullExpressionValue(httpUrl, "call.request().url().toString()");
                return new EcsNetworkError(message, httpUrl, (List) null, 0, (List) null, 28, (DefaultConstructorMarker) null);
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
            return new EcsRetrofitNetworkError(call, response, errors, (DefaultConstructorMarker) null);
        }
    }

    private EcsRetrofitNetworkError(Call<?> call, Response<?> response, List<ErrorModel> list) {
        super(response.message(), call.request().url().toString(), Companion.convertHeaders(response.headers()), response.code(), list);
    }

    public EcsRetrofitNetworkError(Call<?> call, Response<?> response, List<ErrorModel> list, DefaultConstructorMarker defaultsMarker) {
        this(call, response, list);
    }
}
