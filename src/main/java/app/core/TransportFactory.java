/*
 * A supplier that creates a transport from the stored factory, with switchingField choosing the
 * encoding name and the second argument. The cases are: 0 gives json with EncodingConfigurator(3),
 * 1 gives proto with EncodingConfigurator(2), 2 gives json with p3.T4.e, and any other value gives
 * proto with p3.T4.d. Every get call creates a new transport.
 */
package app.core;

public final class TransportFactory implements C3.a_2 {
    public final int switchingField;
    public final A1.v_2 transportFactory;

    public TransportFactory(A1.v_2 factory, int i) {
        this.switchingField = i;
        this.transportFactory = factory;
    }

    @Override
    public Object get() {
        switch (this.switchingField) {
            case 0:
                return this.transportFactory.m(new K2.b_2("json"), new EncodingConfigurator(3));
            case 1:
                return this.transportFactory.m(new K2.b_2("proto"), new EncodingConfigurator(2));
            case 2:
                K2.b_2 jsonEncoding = new K2.b_2("json");
                p3.T4 t4 = p3.T4.e;
                A1.v_2 factory = this.transportFactory;
                return factory.m(jsonEncoding, t4);
            default:
                K2.b_2 protoEncoding = new K2.b_2("proto");
                p3.T4 t42 = p3.T4.d;
                return this.transportFactory.m(protoEncoding, t42);
        }
    }
}
