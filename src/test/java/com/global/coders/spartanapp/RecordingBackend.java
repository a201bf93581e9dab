package com.global.coders.spartanapp;

import backend.BackendServer;

import java.io.IOException;
import java.nio.file.Paths;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The server stand-in on a free port behind a MockWebServer on the app's port: the stand-in gives
 * every answer, the recorder keeps every request, so a test sees what the app sent (or that it sent
 * nothing).
 */
final class RecordingBackend extends Dispatcher {
    final BackendServer backend = BackendServer.start(0, Paths.get("stubs/backend/data.txt"));
    final MockWebServer recorder = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient();

    RecordingBackend() throws IOException {
        recorder.setDispatcher(this);
        recorder.start(TestSupport.PORT);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        RequestBody body = "GET".equals(request.getMethod()) ? null
                : RequestBody.create(type == null ? null : MediaType.parse(type), request.getBody().clone().readByteArray());
        Request forward = new Request.Builder().url("http://127.0.0.1:" + backend.port() + request.getPath())
                .method(request.getMethod(), body).build();
        try (Response answer = client.newCall(forward).execute()) {
            return new MockResponse().setResponseCode(answer.code()).setBody(answer.body().string());
        } catch (IOException e) {
            return new MockResponse().setResponseCode(502);
        }
    }

    void stop() throws IOException {
        recorder.shutdown();
        backend.stop();
    }
}
