package di;

import J3.a_2;

public interface ProviderContract extends a_2 {}
