/*
 * A LogSink that encodes each log event to bytes and hands them to a transport. The constructor
 * gets a transport factory for destination L2.a_2.e from the N2 runtime and keeps a provider for
 * the proto transport. send fills SDK metadata into the event, encodes it through a freshly
 * configured EncoderRegistry2, and submits the bytes tagged K2.d.VERY_LOW.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;

public final class LogTransport implements LogSink {
    public final LogSinkConfig config;
    public final w3.o_2 encoderProvider;

    public LogTransport(Context context, LogSinkConfig sinkConfig) {
        this.config = sinkConfig;
        L2.a_2 destination = L2.a_2.e;
        N2.i_2.b(context);
        N2.i_2 runtime = N2.i_2.a();
        A1.v_2 factory = runtime.c(destination);
        if (L2.a_2.d.contains(new K2.b_2("json"))) {
            new w3.o_2(new TransportFactory(factory, 0));
        }
        // TransportFactory case 1 creates the proto transport with EncodingConfigurator(2).
        this.encoderProvider = new w3.o_2(new TransportFactory(factory, 1));
    }

    @Override
    public void send(b3.i_2 logEvent) {
        LogSinkConfig sinkConfig = this.config;
        sinkConfig.getClass();
        N2.h_2 transport = (N2.h_2) encoderProvider.get();
        sinkConfig.getClass();
        ((Y.k_2) logEvent.f).i = false;
        Y.k_2 metadata = (Y.k_2) logEvent.f;
        metadata.g = Boolean.FALSE;
        SdkInfo sdkInfo = new SdkInfo(metadata);
        N2.a_2 payload = (N2.a_2) logEvent.e;
        payload.d = sdkInfo;
        EncodingConfigurator.initInstance();
        EncodingConfigurator one = EncodingConfigurator.ONE;
        LogEnvelope envelope = new LogEnvelope(payload);
        EncoderRegistry2 registry = new EncoderRegistry2();
        one.configure(registry);
        // The configured maps are copied into a new registry, so encoding works on a snapshot that
        // later registrations on registry cannot change.
        EncoderRegistry2 frozenRegistry = new EncoderRegistry2(new HashMap(registry.objectEncoders), new HashMap(registry.valueEncoders), registry.fallbackEncoder);
        byte[] bytesArray = frozenRegistry.encodeToBytes(envelope);
        transport.a(new K2.a_2(bytesArray, K2.d.VERY_LOW));
    }
}
