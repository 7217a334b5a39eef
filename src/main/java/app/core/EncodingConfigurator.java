/*
 * Plays two roles behind one small type. As a configurator, configure records on the EncoderConfig
 * it receives one encoder object per key Class, always the same pairs whatever the instance. As a
 * function, apply returns its element cast to byte[], and the constructor's type only picks which
 * identical branch runs. ONE is built when the class loads, while the instance field stays null
 * until initInstance fills it. Neither apply nor configure reads or writes that field.
 */
package app.core;

public final class EncodingConfigurator implements z3.a_2, K2.e_2 {
    /**
     * Shared type-1 object created during class initialization, so it exists before any
     * initInstance call and is never reassigned.
     */
    public static final EncodingConfigurator ONE = new EncodingConfigurator(1);
    /**
     * Null until initInstance runs, after which it holds a type-0 object. The field is public and
     * not final, so other code can assign it too. Readers that need a non-null value must call
     * initInstance first.
     */
    public static EncodingConfigurator instance;
    /**
     * Selects the apply branch and is fixed by the constructor. 0, 1 and 2 have their own cases,
     * and every other value, negative ones included, reaches case 0 through default.
     */
    public final int type;

    /**
     * Accepts any int without checking it. For example, new EncodingConfigurator(9) is valid and
     * applies exactly like type 0.
     */
    public EncodingConfigurator(int type) {
        this.type = type;
    }

    /**
     * Creation is guarded by the class lock. If two threads call this at once, the second enters
     * only after the first has assigned instance, sees it non-null and leaves it alone. So this
     * method stores one type-0 object at most.
     */
    public synchronized static void initInstance() {
        if (instance == null)
            instance = new EncodingConfigurator(0);
    }

    @Override
    public Object apply(Object element) {
        // Every branch returns the element itself after a cast to byte[], with no copy made, so
        // the caller gets the same array back. A null element casts without error and comes back
        // null. Any other non-array element, such as a String, throws ClassCastException at the
        // cast.
        switch (type) {
            // The empty default label sits before case 0 and falls through into it, which is how
            // unknown type values reach the case-0 cast.
            default:
            case 0:
                byte[] data = (byte[]) element;
                return data;

            // Same cast and return as case 0, so for type 1, as held by ONE, the result matches
            // the default path.
            case 1:
                byte[] byteArray = (byte[]) element;
                return byteArray;

            // Type 2 behaves the same way and returns the element cast to byte[].
            case 2:
                byte[] byteArray2 = (byte[]) element;
                return byteArray2;
        }
    }

    /**
     * Registers encoders in a fixed order, one registerEncoder call per key class. Each returned
     * value is ignored, so the calls rely on config recording each registration itself. Reading an
     * X.INSTANCE or X.instance field here initializes that encoder class if nothing else has,
     * which runs its static Counter chain. An exception thrown there surfaces from this method as
     * ExceptionInInitializerError and stops the remaining registrations.
     */
    @Override
    public void configure(com.google.firebase.encoders.config.EncoderConfig config) {
        // Many pairs follow one pattern: a payload class keyed to the encoder carrying the same
        // stem, through that encoder's shared INSTANCE.
        config.registerEncoder(AcornPayload.class, AcornPayloadEncoder.INSTANCE);
        config.registerEncoder(AlderPayload.class, AlderPayloadEncoder.INSTANCE);
        config.registerEncoder(AmberPayload.class, AmberPayloadEncoder.INSTANCE);
        config.registerEncoder(AnchorPayload.class, AnchorPayloadEncoder.INSTANCE);
        config.registerEncoder(AnvilPayload.class, AnvilPayloadEncoder.INSTANCE);
        config.registerEncoder(ApexPayload.class, ApexPayloadEncoder.INSTANCE);
        // Key and encoder names need not match; here IntProgressionUtils is keyed to
        // ThreadEncoder, and only the Class argument decides the pairing.
        config.registerEncoder(IntProgressionUtils.class, ThreadEncoder.INSTANCE);
        config.registerEncoder(EllipsisOffsets.class, EllipsisOffsetsEncoder.INSTANCE);
        config.registerEncoder(ArborPayload.class, ArborPayloadEncoder.INSTANCE);
        config.registerEncoder(ModelPackageImporter.class, ModelPackageImporterEncoder.INSTANCE);
        config.registerEncoder(AspenPayload.class, AspenPayloadEncoder.INSTANCE);
        config.registerEncoder(AtlasPayload.class, AtlasPayloadEncoder.INSTANCE);
        config.registerEncoder(AuroraPayload.class, AuroraPayloadEncoder.INSTANCE);
        config.registerEncoder(AzurePayload.class, AzurePayloadEncoder.INSTANCE);
        config.registerEncoder(BadgePayload.class, BadgePayloadEncoder.INSTANCE);
        config.registerEncoder(StreamUtil.class, StreamUtilEncoder.INSTANCE);
        config.registerEncoder(BasinPayload.class, BasinPayloadEncoder.INSTANCE);
        // s1.d0_2 is paired with BeaconEncoder, whose encode throws the exception produced by
        // unsupported for whatever object it receives.
        config.registerEncoder(s1.d0_2.class, BeaconEncoder.INSTANCE);
        // Touching BirchPayloadEncoder.INSTANCE here runs its chain from FieldTagValue(3) with
        // tags 4 and 5, unless the class was already loaded.
        config.registerEncoder(BirchPayload.class, BirchPayloadEncoder.INSTANCE);
        // BlazePayload goes to EncoderDepth1C rather than to an encoder named after it.
        // HeathPayload, HorizonPayload and LedgePayload further down are keyed the same way, to
        // NestedEncoderDepth3A, ComponentEncoderA and ClassIdMap.
        config.registerEncoder(BlazePayload.class, EncoderDepth1C.INSTANCE);
        config.registerEncoder(ColorAlpha.class, ColorAlphaEncoder.INSTANCE);
        config.registerEncoder(BloomPayload.class, BloomPayloadEncoder.INSTANCE);
        config.registerEncoder(BoltPayload.class, BoltPayloadEncoder.INSTANCE);
        config.registerEncoder(BramblePayload.class, BramblePayloadEncoder.INSTANCE);
        config.registerEncoder(BreezePayload.class, BreezePayloadEncoder.INSTANCE);
        config.registerEncoder(BrookPayload.class, BrookPayloadEncoder.INSTANCE);
        config.registerEncoder(CabinPayload.class, CabinPayloadEncoder.INSTANCE);
        config.registerEncoder(CanyonPayload.class, CanyonPayloadEncoder.INSTANCE);
        config.registerEncoder(CapePayload.class, CapePayloadEncoder.INSTANCE);
        config.registerEncoder(CedarPayload.class, CedarPayloadEncoder.INSTANCE);
        config.registerEncoder(ChalkPayload.class, ChalkPayloadEncoder.INSTANCE);
        config.registerEncoder(ChimePayload.class, ChimePayloadEncoder.INSTANCE);
        config.registerEncoder(CinderPayload.class, CinderPayloadEncoder.INSTANCE);
        config.registerEncoder(CloverPayload.class, CloverPayloadEncoder.INSTANCE);
        config.registerEncoder(CobaltPayload.class, CobaltPayloadEncoder.INSTANCE);
        config.registerEncoder(CometPayload.class, CometPayloadEncoder.INSTANCE);
        config.registerEncoder(LogEventParserKt.class, LogEventParserEncoder.INSTANCE);
        config.registerEncoder(NullChecksKt.class, ProcessEncoder.INSTANCE);
        config.registerEncoder(CoralPayload.class, CoralPayloadEncoder.INSTANCE);
        // The keys e3.b_2, L3.A_2, L3.D_2, L3.n_2, d4.j_2 and c4.h_2 appear here and below. They
        // pair with CoveEncoder, GraniteEncoder, HarborEncoder, JuniperEncoder, SimpleEncoderD and
        // KelpEncoder in that order.
        config.registerEncoder(e3.b_2.class, CoveEncoder.INSTANCE);
        config.registerEncoder(CrestPayload.class, CrestPayloadEncoder.INSTANCE);
        config.registerEncoder(CrystalPayload.class, CrystalPayloadEncoder.INSTANCE);
        config.registerEncoder(CypressPayload.class, CypressPayloadEncoder.INSTANCE);
        config.registerEncoder(DawnPayload.class, DawnPayloadEncoder.INSTANCE);
        config.registerEncoder(DeltaPayload.class, DeltaPayloadEncoder.INSTANCE);
        config.registerEncoder(DoubleComparator.class, DoubleComparatorEncoder.INSTANCE);
        config.registerEncoder(DunePayload.class, DunePayloadEncoder.INSTANCE);
        config.registerEncoder(EmberPayload.class, EmberPayloadEncoder.INSTANCE);
        config.registerEncoder(FalconPayload.class, FalconPayloadEncoder.INSTANCE);
        config.registerEncoder(FernPayload.class, FernPayloadEncoder.INSTANCE);
        config.registerEncoder(FjordPayload.class, FjordPayloadEncoder.INSTANCE);
        config.registerEncoder(FlintPayload.class, FlintPayloadEncoder.INSTANCE);
        config.registerEncoder(ForgePayload.class, ForgePayloadEncoder.INSTANCE);
        config.registerEncoder(GarnetPayload.class, GarnetPayloadEncoder.INSTANCE);
        config.registerEncoder(GlacierPayload.class, GlacierPayloadEncoder.INSTANCE);
        config.registerEncoder(GladePayload.class, GladePayloadEncoder.INSTANCE);
        config.registerEncoder(L3.A_2.class, GraniteEncoder.INSTANCE);
        config.registerEncoder(GrovePayload.class, GrovePayloadEncoder.INSTANCE);
        config.registerEncoder(L3.D_2.class, HarborEncoder.INSTANCE);
        config.registerEncoder(HazelPayload.class, HazelPayloadEncoder.INSTANCE);
        config.registerEncoder(EncodedOptions.class, EncodedOptionsEncoder.INSTANCE);
        config.registerEncoder(RecordToggleScreen.class, RecordToggleScreenEncoder.INSTANCE);
        config.registerEncoder(SwipeToDeleteKt.class, SwipeToDeleteEncoder.INSTANCE);
        config.registerEncoder(TextRangeExtractor.class, TextRangeExtractorEncoder.INSTANCE);
        config.registerEncoder(Flags.class, FlagsEncoder.INSTANCE);
        config.registerEncoder(PageRouter.class, PageRouterEncoder.INSTANCE);
        config.registerEncoder(HeathPayload.class, NestedEncoderDepth3A.INSTANCE);
        config.registerEncoder(HeronPayload.class, NestedEncoderDepth5.INSTANCE);
        // ToastHelper, InputFilterHost, ConfigFactory, DefaultsProvider, TimeValues and
        // LabeledText are abstract classes of this package. Here they serve only as key Class
        // objects.
        config.registerEncoder(ToastHelper.class, ToastHelperEncoder.INSTANCE);
        config.registerEncoder(InputFilterHost.class, InputFilterHostEncoder.INSTANCE);
        config.registerEncoder(HollowPayload.class, HollowPayloadEncoder.INSTANCE);
        config.registerEncoder(HorizonPayload.class, ComponentEncoderA.INSTANCE);
        config.registerEncoder(IvoryPayload.class, ThrowingEncoderA.INSTANCE);
        config.registerEncoder(JadePayload.class, ThrowingEncoderE.INSTANCE);
        config.registerEncoder(L3.n_2.class, JuniperEncoder.INSTANCE);
        config.registerEncoder(KestrelPayload.class, KestrelPayloadEncoder.INSTANCE);
        config.registerEncoder(LagoonPayload.class, ThrowingEncoderI.INSTANCE);
        config.registerEncoder(LanternPayload.class, LanternPayloadEncoder.INSTANCE);
        config.registerEncoder(LarchPayload.class, LarchPayloadEncoder.INSTANCE);
        config.registerEncoder(CoroutineUtils.class, CoroutineUtilsEncoder.INSTANCE);
        config.registerEncoder(LaurelPayload.class, ComponentEncoderH.INSTANCE);
        config.registerEncoder(LedgePayload.class, ClassIdMap.INSTANCE);
        config.registerEncoder(LilacPayload.class, LilacPayloadEncoder.INSTANCE);
        config.registerEncoder(LindenPayload.class, LindenPayloadEncoder.INSTANCE);
        config.registerEncoder(LotusPayload.class, ThrowingEncoderB.INSTANCE);
        config.registerEncoder(LumenPayload.class, ComponentEncoderD.INSTANCE);
        config.registerEncoder(MaplePayload.class, MaplePayloadEncoder.INSTANCE);
        config.registerEncoder(MarblePayload.class, ComponentEncoderL.INSTANCE);
        config.registerEncoder(MediaSource.class, MediaSourceEncoder.INSTANCE);
        config.registerEncoder(MarshPayload.class, MarshPayloadEncoder.INSTANCE);
        config.registerEncoder(MeadowPayload.class, MeadowPayloadEncoder.INSTANCE);
        config.registerEncoder(MesaPayload.class, MesaPayloadEncoder.INSTANCE);
        config.registerEncoder(PathValidator.class, ThrowingEncoderH.INSTANCE);
        config.registerEncoder(MistPayload.class, MistPayloadEncoder.INSTANCE);
        config.registerEncoder(MossPayload.class, MossPayloadEncoder.INSTANCE);
        config.registerEncoder(NectarPayload.class, NectarPayloadEncoder.INSTANCE);
        config.registerEncoder(LineProcessor.class, LineProcessorEncoder.INSTANCE);
        config.registerEncoder(NovaPayload.class, NovaPayloadEncoder.INSTANCE);
        config.registerEncoder(TraceUtil.class, TraceUtilEncoder.INSTANCE);
        // SimpleEncoderC, SimpleEncoderA, NestedEncoderA, NestedEncoderC, SimpleEncoderB,
        // SimpleEncoderD and NestedEncoderB expose their shared object through a lowercase
        // instance field rather than INSTANCE. Renaming either form must be matched here.
        config.registerEncoder(ConfigFactory.class, SimpleEncoderC.instance);
        config.registerEncoder(DefaultsProvider.class, EncoderDepth1A.INSTANCE);
        config.registerEncoder(FlagCalculator.class, SimpleEncoderA.instance);
        config.registerEncoder(OakPayload.class, EncoderDepth1B.INSTANCE);
        config.registerEncoder(OasisPayload.class, OasisPayloadEncoder.INSTANCE);
        config.registerEncoder(OnyxPayload.class, OnyxPayloadEncoder.INSTANCE);
        config.registerEncoder(ClickableKt.class, ClickableEncoder.INSTANCE);
        config.registerEncoder(OpalPayload.class, OpalPayloadEncoder.INSTANCE);
        config.registerEncoder(OrchidPayload.class, OrchidPayloadEncoder.INSTANCE);
        config.registerEncoder(OspreyPayload.class, OspreyPayloadEncoder.INSTANCE);
        config.registerEncoder(PebblePayload.class, PebblePayloadEncoder.INSTANCE);
        config.registerEncoder(PinePayload.class, PinePayloadEncoder.INSTANCE);
        config.registerEncoder(PlumePayload.class, PlumePayloadEncoder.INSTANCE);
        config.registerEncoder(PrairiePayload.class, PrairiePayloadEncoder.INSTANCE);
        config.registerEncoder(QuartzPayload.class, QuartzPayloadEncoder.INSTANCE);
        config.registerEncoder(QuillPayload.class, QuillPayloadEncoder.INSTANCE);
        config.registerEncoder(RainPayload.class, ThrowingEncoderK.INSTANCE);
        config.registerEncoder(RavenPayload.class, NestedEncoderA.instance);
        config.registerEncoder(RouteCodec.class, NestedEncoderC.instance);
        config.registerEncoder(ReedPayload.class, ReedPayloadEncoder.INSTANCE);
        config.registerEncoder(RidgePayload.class, RidgePayloadEncoder.INSTANCE);
        config.registerEncoder(RiverPayload.class, RiverPayloadEncoder.INSTANCE);
        config.registerEncoder(RobinPayload.class, RobinPayloadEncoder.INSTANCE);
        // SablePayloadEncoder and SaffronPayloadEncoder differ only in chain length: two keys with
        // tags 2 and 3, against three keys with tags 2 to 4.
        config.registerEncoder(SablePayload.class, SablePayloadEncoder.INSTANCE);
        config.registerEncoder(SaffronPayload.class, SaffronPayloadEncoder.INSTANCE);
        config.registerEncoder(KeepAliveHelper.class, KeepAliveHelperEncoder.INSTANCE);
        config.registerEncoder(SagePayload.class, SagePayloadEncoder.INSTANCE);
        config.registerEncoder(SequoiaPayload.class, SequoiaPayloadEncoder.INSTANCE);
        config.registerEncoder(ShalePayload.class, ShalePayloadEncoder.INSTANCE);
        config.registerEncoder(ShorePayload.class, ShorePayloadEncoder.INSTANCE);
        config.registerEncoder(SierraPayload.class, SierraPayloadEncoder.INSTANCE);
        config.registerEncoder(SlatePayload.class, SlatePayloadEncoder.INSTANCE);
        config.registerEncoder(SparrowPayload.class, SparrowPayloadEncoder.INSTANCE);
        config.registerEncoder(SprucePayload.class, SprucePayloadEncoder.INSTANCE);
        config.registerEncoder(GithubReleaseChecker.class, ComponentEncoderE.INSTANCE);
        config.registerEncoder(StonePayload.class, ComponentEncoderI.INSTANCE);
        config.registerEncoder(SummitPayload.class, SummitPayloadEncoder.INSTANCE);
        config.registerEncoder(Closeables.class, CloseablesEncoder.INSTANCE);
        config.registerEncoder(SwiftPayload.class, SwiftPayloadEncoder.INSTANCE);
        config.registerEncoder(SycamorePayload.class, SycamorePayloadEncoder.INSTANCE);
        config.registerEncoder(ThistlePayload.class, ThistlePayloadEncoder.INSTANCE);
        // ThornPayloadEncoder and, a few lines down, TopazPayloadEncoder build the same two-key
        // chain as SablePayloadEncoder.
        config.registerEncoder(ThornPayload.class, ThornPayloadEncoder.INSTANCE);
        config.registerEncoder(TidePayload.class, TidePayloadEncoder.INSTANCE);
        config.registerEncoder(TimberPayload.class, TimberPayloadEncoder.INSTANCE);
        config.registerEncoder(TopazPayload.class, TopazPayloadEncoder.INSTANCE);
        // TundraPayloadEncoder, like RangeClipperEncoder further down, builds a six-key chain
        // whose tags run from 2 to 7 before finish.
        config.registerEncoder(TundraPayload.class, TundraPayloadEncoder.INSTANCE);
        config.registerEncoder(ResumeHandler.class, ResumeHandlerEncoder.INSTANCE);
        config.registerEncoder(OverlayHelper.class, StackFrameEncoder.INSTANCE);
        config.registerEncoder(StringCharUtils.class, SimpleEncoderB.instance);
        config.registerEncoder(d4.j_2.class, SimpleEncoderD.instance);
        config.registerEncoder(TimeValues.class, EncoderDepth2.INSTANCE);
        config.registerEncoder(ValleyPayload.class, ValleyPayloadEncoder.INSTANCE);
        config.registerEncoder(LabeledText.class, LabeledTextEncoder.INSTANCE);
        config.registerEncoder(TooltipCompat.class, TooltipCompatEncoder.INSTANCE);
        config.registerEncoder(TranslationApplier.class, TranslationApplierEncoder.INSTANCE);
        config.registerEncoder(SyncAccessor.class, SyncAccessorEncoder.INSTANCE);
        config.registerEncoder(ReservedPlaceholderB.class, ReservedPlaceholderBEncoder.INSTANCE);
        config.registerEncoder(NavErrorToaster.class, FrameEncoder.INSTANCE);
        config.registerEncoder(ComponentResolver.class, SignalEncoder.INSTANCE);
        config.registerEncoder(VelvetPayload.class, ThrowingEncoderL.INSTANCE);
        config.registerEncoder(TaskAwaiter.class, TaskAwaiterEncoder.INSTANCE);
        config.registerEncoder(ClampMath.class, ClampMathEncoder.INSTANCE);
        config.registerEncoder(WillowPayload.class, WillowPayloadEncoder.INSTANCE);
        config.registerEncoder(WrenPayload.class, WrenPayloadEncoder.INSTANCE);
        config.registerEncoder(YarrowPayload.class, YarrowPayloadEncoder.INSTANCE);
        config.registerEncoder(BitmapLoader.class, BinaryImageEncoder.INSTANCE);
        // The key here is the class ImageDataUriEncoder, and FieldTypeRegistrar is the encoder
        // stored for it.
        config.registerEncoder(ImageDataUriEncoder.class, FieldTypeRegistrar.INSTANCE);
        config.registerEncoder(ZephyrPayload.class, ZephyrPayloadEncoder.INSTANCE);
        config.registerEncoder(CascadePayload.class, CascadePayloadEncoder.INSTANCE);
        config.registerEncoder(SwitchButtonHost.class, SwitchButtonHostEncoder.INSTANCE);
        config.registerEncoder(CitrinePayload.class, CitrinePayloadEncoder.INSTANCE);
        config.registerEncoder(SizeKt.class, SizeEncoder.INSTANCE);
        config.registerEncoder(DahliaPayload.class, DahliaPayloadEncoder.INSTANCE);
        config.registerEncoder(ElmPayload.class, ElmPayloadEncoder.INSTANCE);
        config.registerEncoder(WrapperFactory.class, WrapperFactoryEncoder.INSTANCE);
        config.registerEncoder(ParcelWriter.class, ParcelWriterEncoder.INSTANCE);
        config.registerEncoder(FlaxPayload.class, SingleTypeRegistrar.INSTANCE);
        config.registerEncoder(ConfigHolder.class, ConfigHolderEncoder.INSTANCE);
        config.registerEncoder(ThrowablesKt.class, ThrowablesEncoder.INSTANCE);
        config.registerEncoder(TraceKt.class, TraceEncoder.INSTANCE);
        config.registerEncoder(CubeRoot.class, CubeRootEncoder.INSTANCE);
        config.registerEncoder(GalePayload.class, GalePayloadEncoder.INSTANCE);
        config.registerEncoder(HawthornPayload.class, HawthornPayloadEncoder.INSTANCE);
        config.registerEncoder(IrisPayload.class, IrisPayloadEncoder.INSTANCE);
        config.registerEncoder(c4.h_2.class, KelpEncoder.INSTANCE);
        config.registerEncoder(DragEvents.class, DragEventsEncoder.INSTANCE);
        config.registerEncoder(TextInputConverter.class, TextInputConverterEncoder.INSTANCE);
        config.registerEncoder(HitTest.class, HitTestEncoder.INSTANCE);
        config.registerEncoder(LarkPayload.class, LarkPayloadEncoder.INSTANCE);
        config.registerEncoder(RangeClipper.class, RangeClipperEncoder.INSTANCE);
        config.registerEncoder(ReservedPlaceholderA.class, ReservedPlaceholderAEncoder.INSTANCE);
        config.registerEncoder(ModelStore.class, ModelStoreEncoder.INSTANCE);
        config.registerEncoder(DebugLog.class, NestedEncoderB.instance);
        config.registerEncoder(MeadowlarkPayload.class, MeadowlarkPayloadEncoder.INSTANCE);
        config.registerEncoder(NettlePayload.class, NettlePayloadEncoder.INSTANCE);
        config.registerEncoder(ComposeStateUtils.class, DeepNestedEncoder.INSTANCE);

        config.registerEncoder(OrbitPayload.class, OrbitPayloadEncoder.INSTANCE);
        config.registerEncoder(PoplarPayload.class, PoplarPayloadEncoder.INSTANCE);
        config.registerEncoder(QuarryPayload.class, QuarryPayloadEncoder.INSTANCE);
        config.registerEncoder(RowanPayload.class, RowanPayloadEncoder.INSTANCE);
        // SilverPayload gets MapEncoder. Its static block builds a ten-key chain with tags 2 to 11
        // and copies the result into an unmodifiable map instead of calling finish.
        config.registerEncoder(SilverPayload.class, MapEncoder.INSTANCE);
    }
}
