package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import com.tortator.ourtalk.MyApplication;
import com.tortator.ourtalk.room.RoomClient;
import com.tortator.ourtalk.service.MyFirebaseMessagingService;
import com.tortator.ourtalk.view.calendar.CalendarFragment;
import com.tortator.ourtalk.view.find_partner.FindPartnerActivity;
import com.tortator.ourtalk.view.find_partner.FindPartnerViewModel;
import com.tortator.ourtalk.view.find_partner.PartnerRoomActivity;
import com.tortator.ourtalk.view.find_partner.PartnerRoomViewModel;
import com.tortator.ourtalk.view.home.HomeFragment;
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity;
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomViewModel;
import com.tortator.ourtalk.view.intro.IntroActivity;
import com.tortator.ourtalk.view.intro.IntroViewModel;
import com.tortator.ourtalk.view.live.LiveViewModel;
import com.tortator.ourtalk.view.login.LoginActivity;
import com.tortator.ourtalk.view.login.LoginViewModel;
import com.tortator.ourtalk.view.main.HomeActivity;
import com.tortator.ourtalk.view.main.HomeViewModel;
import com.tortator.ourtalk.view.profile.ProfileMeFellowFragment;
import com.tortator.ourtalk.view.profile.ProfileMeFragment;
import com.tortator.ourtalk.view.profile.info.AddQualificationActivity;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoActivity;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel;
import com.tortator.ourtalk.view.purchase.PurchaseActivity;
import com.tortator.ourtalk.view.register_partner.RegisterPartnerViewModel;
import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatActivity;
import com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatViewModel;
import com.tortator.ourtalk.view.request.FellowRequestActivity;
import com.tortator.ourtalk.view.request.FellowRequestViewModel;
import com.tortator.ourtalk.view.room.customRoom.CustomRoomActivity;
import com.tortator.ourtalk.view.room.customRoom.CustomRoomViewModel;
import com.tortator.ourtalk.view.room.fellowRoom.FellowMeRoomActivity;
import com.tortator.ourtalk.view.room.fellowRoom.FellowMeRoomViewModel;
import com.tortator.ourtalk.view.room.fellowRoom.FellowRoomActivity;
import com.tortator.ourtalk.view.room.fellowRoom.FellowRoomViewModel;
import com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomViewModel;
import com.tortator.ourtalk.view.room.privateRoom.PrivateRoomActivity;
import com.tortator.ourtalk.view.room.privateRoom.PrivateRoomViewModel;
import com.tortator.ourtalk.view.splash.SplashActivity;
import com.tortator.ourtalk.view.splash.SplashViewModel;
import com.tortator.ourtalk.view.user.UserProfileActivity;
import com.tortator.ourtalk.view.user.UserProfileViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.cloud.push.CloudApiService;
import app.cloud.push.CloudNotifier;
import app.sync.CalendarSync;
import app.sync.TimeObserver;
import app.sync.DataSources;
import app.sync.UserController;
import app.realtime.firestore.FellowFirestoreDatabase;
import app.realtime.firestore.TopicFirestoreDatabase;
import app.realtime.firestore.UserFirestoreDatabase;
import app.realtime.firestore.UserFollowingFirestoreDatabase;
import app.realtime.firestore.VersionFirestoreDatabase;
import app.messaging.CloudMessagingController;
import app.realtime.database.ChatRefs;
import app.realtime.database.CustomRoomRealtimeDatabase;
import app.realtime.database.PartnerRealtimeDatabase;
import app.realtime.database.RegisterPartnerRealtimeDatabase;
import app.realtime.database.RoomRealtimeDatabase;
import app.sync.storage.StorageRefs;
import app.data.dao.FellowDao;
import app.data.dao.UserInfoDao;
import app.data.repo.FellowRepository;
import app.data.repo.UserRepository;
import app.shared.core.network.HeaderInterceptor;
import app.ads.AdController;
import app.ads.AdManager;
import app.ui.base.NetworkActivity;
import app.ui.base.AdsNavigationFragment;
import app.conference.ConferenceActivity;
import app.profile.info.CertificateAdapter;
import app.profile.schedule.CreateScheduleBottomSheet;
import app.ui.profile.ProfileFragment;
import app.ui.profile.UserProfileFragment;
import app.ui.sheet.ReportBottomSheet;
import app.room.create.CreateRoomSheet;
import app.ui.FileUriHelper;
import app.ui.IntentNavigator;
import app.ui.PreferenceStore;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * Root component, created with the ApplicationContextModule that supplies both the Context and the
 * Application. Its five volatile Object fields start as separate MemoizedSentinel objects and are
 * overwritten once with the real instance. Each sentinel also serves as the lock for its own
 * field, so every lazily built singleton has its own lock. A reader that already sees the real
 * instance never synchronizes.
 */
public final class AppComponent extends SingletonComponentBase {

    /**
     * Source of the application Context and Application for getAppContext, getRoomDatabase,
     * getCalendarSync and getHiltInternalFactoryFactory; assigned in the constructor and never
     * replaced.
     */
    public final ApplicationContextModule applicationModule;

    /**
     * Holds a MemoizedSentinel until getRoomDatabase stores the RoomClient. It is typed Object so
     * it can hold either value. It is volatile so a thread that reads the built RoomClient also
     * sees its finished construction.
     */
    public volatile Object roomDatabase;

    /**
     * Sentinel, then the single PreferenceStore shared by repositories, activities and fragments;
     * filled by getPreferenceManager.
     */
    public volatile Object preferenceManager;

    /**
     * Sentinel, then the AdManager returned by getAdController; every activity and fragment that
     * takes an AdController gets this same object.
     */
    public volatile Object adController;

    /**
     * Sentinel, then the application Context's ContentResolver; filled from
     * ActivityComponentImpl.getCalendarSync, not from a getter in this class.
     */
    public volatile Object contentResolver;

    /**
     * Sentinel, then the TimeObserver built by getTimeObserver and shared by the six ViewModel
     * cases that take one.
     */
    public volatile Object timeObserver;

    /**
     * Each field needs its own sentinel instance because the getters lock on the sentinel they
     * read. If the fields shared one sentinel, unrelated first builds would contend for a single
     * lock, and the lock-ordering notes in getAdController and getTimeObserver would no longer
     * hold.
     */
    public AppComponent(ApplicationContextModule applicationModule) {
        this.roomDatabase = new MemoizedSentinel();
        this.preferenceManager = new MemoizedSentinel();
        this.adController = new MemoizedSentinel();
        this.contentResolver = new MemoizedSentinel();
        this.timeObserver = new MemoizedSentinel();
        this.applicationModule = applicationModule;
    }

    /**
     * Returns one AdManager per component. Its IntentNavigator is built once here and kept,
     * unlike getNavigator, which returns a new one on every call.
     */
    public static AdController getAdController(AppComponent component) {
        // Fast path: once the field holds the AdManager, this read returns it without taking any
        // lock.
        Object object = component.adController;
        if (object instanceof MemoizedSentinel) {
            // Locks the sentinel instance that was just read. Only the first callers, who find the
            // sentinel, ever synchronize here.
            synchronized (object) {
                // Re-read under the lock. Example: two threads arrive while the field holds the
                // sentinel. The first builds and stores the AdManager; the second, once it gets
                // the lock, sees an AdManager here, skips construction and returns that same
                // object.
                object = component.adController;
                if (object instanceof MemoizedSentinel) {
                    // Both the AdManager and its navigator receive the application Context from
                    // the module, never an Activity, so the shared AdManager holds no activity.
                    Context context = component.getAppContext();
                    IntentNavigator navigator = new IntentNavigator(component.getAppContext());
                    PreferenceStore preferenceStore = component.getPreferenceManager();
                    // This holds the adController lock while getPreferenceManager may take the
                    // preferenceManager lock. Keep that order; a path that locks the preference
                    // sentinel first and then asks for the navigator could deadlock.
                    object = new AdManager(context, navigator, preferenceStore);
                    // Dagger's reentrantCheck throws IllegalStateException if the field already
                    // holds a different non-sentinel object. Java locks are reentrant, so that can
                    // only happen when building the AdManager recursively asked for the
                    // AdController on this same thread. While the field still holds the sentinel,
                    // the check passes.
                    DoubleCheck.reentrantCheck(component.adController, object);
                    // The volatile write publishes the instance. Later callers take the fast path,
                    // and the sentinel stops being used as a lock.
                    component.adController = object;
                }
            }
        }
        return (AdController) object;
    }

    /**
     * Builds a new OkHttpClient, Gson and Retrofit on every call. Each CloudNotifier therefore
     * gets its own client and its own connection pool, not one shared per component. Only the
     * component's Context is read, to resolve the base URL.
     */
    public static CloudApiService provideCloudApiService(AppComponent component) {
        // The logging interceptor is configured but not added to the client.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is set here; read and write timeouts stay at OkHttp's defaults.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        // HeaderInterceptor runs as an application interceptor on every request this client sends,
        // before the request goes to the network.
        builder.addInterceptor(new HeaderInterceptor());
        OkHttpClient client = builder.build();
        // OkHttpClient.Builder.build does not return null, so this check can only turn an
        // unexpected null into a NullPointerException carrying the message.
        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
        // Lenient mode lets Gson accept responses that are not strictly valid JSON, such as
        // unquoted names or single-quoted strings, instead of throwing while parsing.
        Gson gson = new GsonBuilder().setLenient().create();
        // The base URL is read from a string resource on each call. Retrofit's baseUrl throws
        // IllegalArgumentException when the URL's path does not end in a slash, so the resource
        // must keep a trailing slash or every construction of CloudApiService fails here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(component.getAppContext().getString(com.tortator.ourtalk.R.string.push_api_url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        // create returns a proxy that turns each annotated method of CloudApiService into an HTTP
        // call on the client built above, using the lenient Gson for bodies.
        return retrofit.create(CloudApiService.class);
    }

    /**
     * One TimeObserver per component, shared by every ViewModel that asks for it.
     */
    public static TimeObserver getTimeObserver(AppComponent component) {
        // Fast path: a thread that arrives after the observer is stored sees it on this read and
        // never locks.
        Object object = component.timeObserver;
        if (object instanceof MemoizedSentinel) {
            // Locks the timeObserver sentinel, so only one first call constructs the observer; the
            // others wait and then find it on the re-read.
            synchronized (object) {
                object = component.timeObserver;
                if (object instanceof MemoizedSentinel) {
                    // Runs under the timeObserver lock and takes the roomDatabase and
                    // preferenceManager locks in turn through getUserRepository. Each
                    // getUserFirestoreDatabase() call builds a separate UserFirestoreDatabase, so
                    // this observer gets three distinct instances.
                    object = new TimeObserver(component.getUserRepository(), component.getUserFirestoreDatabase(),
                            new FellowFirestoreDatabase(new RoomRealtimeDatabase(component.getUserFirestoreDatabase()),
                                    component.getUserFirestoreDatabase()));
                    // As in getAdController, this throws only if a recursive call on this thread
                    // stored a different observer while this one was being built.
                    DoubleCheck.reentrantCheck(component.timeObserver, object);
                    component.timeObserver = object;
                }
            }
        }
        return (TimeObserver) object;
    }

    /**
     * Builds everything fresh on each call: two UserFirestoreDatabase instances, one wrapped in a
     * new RoomRealtimeDatabase and one passed directly, each over its own UserRepository.
     * ViewModel cases 2, 8 and 17 and getUserController call this, so each gets a separate
     * FellowFirestoreDatabase whose repositories come from AppComponent.getUserRepository.
     */
    public static FellowFirestoreDatabase getFellowFirestoreDatabase(AppComponent component) {
        return new FellowFirestoreDatabase(new RoomRealtimeDatabase(component.getUserFirestoreDatabase()),
                component.getUserFirestoreDatabase());
    }

    /**
     * Returns a new IntentNavigator over the application Context on every call; ViewModel cases 8,
     * 10 and 15 each receive their own.
     */
    public static IntentNavigator getNavigator(AppComponent component) {
        return new IntentNavigator(component.getAppContext());
    }

    /**
     * Every Context handed out by this component comes from here or from the same module call, so
     * dependencies always receive the application Context.
     */
    public final Context getAppContext() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
    }

    /**
     * Opens the Room database named word_database once per component. With
     * fallbackToDestructiveMigration, when the stored schema version has no migration path, Room
     * drops and recreates the tables, losing local rows, instead of throwing.
     */
    public final RoomClient getRoomDatabase() {
        Object object = roomDatabase;
        if (object instanceof MemoizedSentinel) {
            synchronized (object) {
                object = roomDatabase;
                if (object instanceof MemoizedSentinel) {
                    // Reads the module directly rather than through getAppContext; both return the
                    // same Context.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
                    object = Room.databaseBuilder(context, RoomClient.class, "word_database")
                            .fallbackToDestructiveMigration()
                            .build();
                    // A recursive request for the database while it was being built would already
                    // have replaced the sentinel with another RoomClient, and this would throw.
                    DoubleCheck.reentrantCheck(roomDatabase, object);
                    roomDatabase = object;
                }
            }
        }
        return (RoomClient) object;
    }

    /**
     * Returns a new UserRepository on every call; what the copies share is the single RoomClient
     * and PreferenceStore beneath them. The database is obtained before the PreferenceStore, one
     * lock at a time, so a first call may build both in that order.
     */
    public final UserRepository getUserRepository() {
        RoomClient client = getRoomDatabase();
        UserInfoDao userInfoDao = client.userInfoDao();
        // If userInfoDao returned null, this throws a NullPointerException with the message here,
        // rather than letting UserRepository fail later.
        Objects.requireNonNull(userInfoDao, "Cannot return null from a non-@Nullable @Provides method");
        PreferenceStore preferenceStore = getPreferenceManager();
        return new UserRepository(userInfoDao, preferenceStore);
    }

    /**
     * Each call returns a fresh builder; every ServiceComponentImpl it builds shares this
     * AppComponent's memoized instances.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder();
    }

    /**
     * Nothing is assigned into the application object; the method has no effect.
     */
    @Override
    public void inject(MyApplication myApplication) {
    }

    /**
     * A new builder per call. Each ActivityRetainedComponentImpl it builds has its own lifecycle,
     * not shared with other retained components.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder();
    }

    /**
     * Same double-checked scheme as getAdController: the PreferenceStore is created once over the
     * application Context. Its lock is taken while getAdController holds the adController lock,
     * and while getTimeObserver holds the timeObserver lock by way of getUserRepository;
     * constructing the store itself takes no lock here.
     */
    public final PreferenceStore getPreferenceManager() {
        Object object = preferenceManager;
        if (object instanceof MemoizedSentinel) {
            synchronized (object) {
                object = preferenceManager;
                if (object instanceof MemoizedSentinel) {
                    object = new PreferenceStore(this.getAppContext());
                    DoubleCheck.reentrantCheck(this.preferenceManager, object);
                    this.preferenceManager = object;
                }
            }
        }
        return (PreferenceStore) object;
    }

    /**
     * Each call wraps a new UserRepository in a new UserFirestoreDatabase, so no two callers share
     * one; getTimeObserver calls it three times.
     */
    public final UserFirestoreDatabase getUserFirestoreDatabase() {
        return new UserFirestoreDatabase(getUserRepository());
    }

    /**
     * Service component. The Service passed in is not stored, and inject reaches the outer
     * instances through AppComponent.this.
     */
    public final class ServiceComponentImpl extends ServiceComponentBase implements dagger.hilt.android.components.ServiceComponent {

        public ServiceComponentImpl(Service service) {
        }

        @Override
        public void inject(MyFirebaseMessagingService service) {
            // Built like ViewModelComponentImpl.getCloudMessagingController, but with the
            // repository from AppComponent.getUserRepository; both paths end on the same
            // RoomClient and PreferenceStore. Each injection builds a new CloudApiService, and
            // with it a new HTTP client.
            service.cloudMessagingController = new CloudMessagingController(
                    new CloudNotifier(AppComponent.provideCloudApiService(AppComponent.this)),
                    AppComponent.this.getPreferenceManager(), AppComponent.this.getUserRepository(),
                    AppComponent.this.getAppContext());
        }
    }

    public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

        /**
         * Set by service(). build() hands it to ServiceComponentImpl, which does not keep it, so
         * build() without service() still returns a component.
         */
        public Service service;

        private ServiceComponentBuilder() {
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponentImpl build() {
            return new ServiceComponentImpl(service);
        }
    }

    /**
     * Component retained across configuration changes of one activity. It owns the retained
     * lifecycle and hands out builders for the activity components it serves.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

        /**
         * Sentinel until getActivityRetainedLifecycle stores the lifecycle. Each retained
         * component has its own, and the sentinel is the lock for that first build.
         */
        public volatile Object lifecycle = new MemoizedSentinel();

        private ActivityRetainedComponentImpl() {
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Double-checked like the AppComponent getters, so repeated calls on one retained
            // component return the same lifecycle object, while a different retained component
            // builds its own.
            Object object = this.lifecycle;
            if (object instanceof MemoizedSentinel) {
                synchronized (object) {
                    object = this.lifecycle;
                    if (object instanceof MemoizedSentinel) {
                        // Created through Hilt's factory for the retained lifecycle; no dependency
                        // from this component is passed in.
                        object = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(this.lifecycle, object);
                        this.lifecycle = object;
                    }
                }
            }
            return (ActivityRetainedLifecycle) object;
        }

        /**
         * New builder per call. Each ActivityComponentImpl built from it gets its own navigators
         * and Firestore wrappers, but the app-wide AdController and PreferenceStore.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder();
        }

        /**
         * Built for ViewModel requests through ViewModelComponentBuilder. The SavedStateHandle is
         * accepted and ignored, so none of the ViewModels built here receives it. The provider
         * fields start null and are filled on first lookup.
         */
        public final class ViewModelComponentImpl extends ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent {

            /**
             * Each provider field caches one ViewModelProviderImpl once created; the provider
             * itself still builds a new ViewModel on every get().
             */
            public volatile Provider<AllComingRoomViewModel> allComingRoomViewModelProvider;

            public volatile Provider<CustomRoomViewModel> customRoomViewModelProvider;

            public volatile Provider<EditFellowInfoViewModel> editFellowInfoViewModelProvider;

            public volatile Provider<FellowMeRoomViewModel> fellowMeRoomViewModelProvider;

            public volatile Provider<FellowRequestViewModel> fellowRequestViewModelProvider;

            public volatile Provider<FellowRoomViewModel> fellowRoomViewModelProvider;

            public volatile Provider<FindPartnerViewModel> findPartnerViewModelProvider;

            public volatile Provider<FreeTalkRoomViewModel> freeTalkRoomViewModelProvider;

            public volatile Provider<HomeViewModel> homeViewModelProvider;

            public volatile Provider<IntroViewModel> introViewModelProvider;

            public volatile Provider<LiveViewModel> liveViewModelProvider;

            public volatile Provider<LoginViewModel> loginViewModelProvider;

            public volatile Provider<PartnerRoomViewModel> partnerRoomViewModelProvider;

            public volatile Provider<PrivateRoomViewModel> privateRoomViewModelProvider;

            public volatile Provider<RegisterPartnerChatViewModel> registerPartnerChatViewModelProvider;

            public volatile Provider<RegisterPartnerViewModel> registerPartnerViewModelProvider;

            public volatile Provider<SplashViewModel> splashViewModelProvider;

            public volatile Provider<UserProfileViewModel> userProfileViewModelProvider;

            public ViewModelComponentImpl(SavedStateHandle savedStateHandle) {
            }

            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // Expects 18 entries, one for each provider id 0 to 17. The keys are fully
                // qualified ViewModel class names and must match the key set built in
                // ActivityComponentImpl.getHiltInternalFactoryFactory(). A duplicate key makes build() throw
                // IllegalArgumentException.
                ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(18);
                // The map is rebuilt on every call, but its values come from the cached provider
                // fields, so repeated calls on one component return the same provider objects.
                // Entries are inserted in provider-id order.
                return builder
                        .put("com.tortator.ourtalk.view.home.allRoom.AllComingRoomViewModel",
                                getAllComingRoomViewModelProvider())
                        .put("com.tortator.ourtalk.view.room.customRoom.CustomRoomViewModel",
                                getCustomRoomViewModelProvider())
                        .put("com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel",
                                getEditFellowInfoViewModelProvider())
                        .put("com.tortator.ourtalk.view.room.fellowRoom.FellowMeRoomViewModel",
                                getFellowMeRoomViewModelProvider())
                        .put("com.tortator.ourtalk.view.request.FellowRequestViewModel",
                                getFellowRequestViewModelProvider())
                        .put("com.tortator.ourtalk.view.room.fellowRoom.FellowRoomViewModel",
                                getFellowRoomViewModelProvider())
                        .put("com.tortator.ourtalk.view.find_partner.FindPartnerViewModel",
                                getFindPartnerViewModelProvider())
                        .put("com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomViewModel",
                                getFreeTalkRoomViewModelProvider())
                        .put("com.tortator.ourtalk.view.main.HomeViewModel", getHomeViewModelProvider())
                        .put("com.tortator.ourtalk.view.intro.IntroViewModel", getIntroViewModelProvider())
                        .put("com.tortator.ourtalk.view.live.LiveViewModel", getLiveViewModelProvider())
                        .put("com.tortator.ourtalk.view.login.LoginViewModel", getLoginViewModelProvider())
                        .put("com.tortator.ourtalk.view.find_partner.PartnerRoomViewModel",
                                getPartnerRoomViewModelProvider())
                        .put("com.tortator.ourtalk.view.room.privateRoom.PrivateRoomViewModel",
                                getPrivateRoomViewModelProvider())
                        .put("com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatViewModel",
                                getRegisterPartnerChatViewModelProvider())
                        .put("com.tortator.ourtalk.view.register_partner.RegisterPartnerViewModel",
                                getRegisterPartnerViewModelProvider())
                        .put("com.tortator.ourtalk.view.splash.SplashViewModel", getSplashViewModelProvider())
                        .put("com.tortator.ourtalk.view.user.UserProfileViewModel", getUserProfileViewModelProvider())
                        .build();
            }

            /**
             * Lazy and without a lock: concurrent first calls may each create a provider, and the
             * last write wins. A provider holds only its id, so either one builds the same
             * ViewModel class.
             */
            private Provider<AllComingRoomViewModel> getAllComingRoomViewModelProvider() {
                Provider<AllComingRoomViewModel> provider = allComingRoomViewModelProvider;
                if (provider == null) {
                    // Id 0 must stay paired with the AllComingRoomViewModel case in
                    // ViewModelProviderImpl.get(). The cast to T is unchecked, so a mismatched id
                    // would surface as a ClassCastException where the caller uses the result, not
                    // here.
                    provider = new ViewModelProviderImpl<AllComingRoomViewModel>(0);
                    allComingRoomViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<CustomRoomViewModel> getCustomRoomViewModelProvider() {
                Provider<CustomRoomViewModel> provider = customRoomViewModelProvider;
                if (provider == null) {
                    // Id 1 selects CustomRoomViewModel, the first of the six cases that share the
                    // app-wide TimeObserver.
                    provider = new ViewModelProviderImpl<CustomRoomViewModel>(1);
                    customRoomViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<EditFellowInfoViewModel> getEditFellowInfoViewModelProvider() {
                Provider<EditFellowInfoViewModel> provider = editFellowInfoViewModelProvider;
                if (provider == null) {
                    // Id 2 selects EditFellowInfoViewModel, one of only two cases, with
                    // HomeViewModel, that take a FellowRepository.
                    provider = new ViewModelProviderImpl<EditFellowInfoViewModel>(2);
                    editFellowInfoViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<FellowMeRoomViewModel> getFellowMeRoomViewModelProvider() {
                Provider<FellowMeRoomViewModel> provider = fellowMeRoomViewModelProvider;
                if (provider == null) {
                    // Id 3 selects FellowMeRoomViewModel, whose dependencies are only a new
                    // UserRepository and the shared TimeObserver.
                    provider = new ViewModelProviderImpl<FellowMeRoomViewModel>(3);
                    fellowMeRoomViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<FellowRequestViewModel> getFellowRequestViewModelProvider() {
                Provider<FellowRequestViewModel> provider = fellowRequestViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<FellowRequestViewModel>(4);
                    fellowRequestViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<FellowRoomViewModel> getFellowRoomViewModelProvider() {
                Provider<FellowRoomViewModel> provider = fellowRoomViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<FellowRoomViewModel>(5);
                    fellowRoomViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<FindPartnerViewModel> getFindPartnerViewModelProvider() {
                Provider<FindPartnerViewModel> provider = findPartnerViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<FindPartnerViewModel>(6);
                    findPartnerViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<FreeTalkRoomViewModel> getFreeTalkRoomViewModelProvider() {
                Provider<FreeTalkRoomViewModel> provider = freeTalkRoomViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<FreeTalkRoomViewModel>(7);
                    freeTalkRoomViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<HomeViewModel> getHomeViewModelProvider() {
                Provider<HomeViewModel> provider = homeViewModelProvider;
                if (provider == null) {
                    // Id 8 selects HomeViewModel, the case with the largest dependency set and the
                    // only one that receives the AdController.
                    provider = new ViewModelProviderImpl<HomeViewModel>(8);
                    homeViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<IntroViewModel> getIntroViewModelProvider() {
                Provider<IntroViewModel> provider = introViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<IntroViewModel>(9);
                    introViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<LiveViewModel> getLiveViewModelProvider() {
                Provider<LiveViewModel> provider = liveViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<LiveViewModel>(10);
                    liveViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<LoginViewModel> getLoginViewModelProvider() {
                Provider<LoginViewModel> provider = loginViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<LoginViewModel>(11);
                    loginViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<PartnerRoomViewModel> getPartnerRoomViewModelProvider() {
                Provider<PartnerRoomViewModel> provider = partnerRoomViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<PartnerRoomViewModel>(12);
                    partnerRoomViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<PrivateRoomViewModel> getPrivateRoomViewModelProvider() {
                Provider<PrivateRoomViewModel> provider = privateRoomViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<PrivateRoomViewModel>(13);
                    privateRoomViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<RegisterPartnerChatViewModel> getRegisterPartnerChatViewModelProvider() {
                Provider<RegisterPartnerChatViewModel> provider = registerPartnerChatViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<RegisterPartnerChatViewModel>(14);
                    registerPartnerChatViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<RegisterPartnerViewModel> getRegisterPartnerViewModelProvider() {
                Provider<RegisterPartnerViewModel> provider = registerPartnerViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<RegisterPartnerViewModel>(15);
                    registerPartnerViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<SplashViewModel> getSplashViewModelProvider() {
                Provider<SplashViewModel> provider = splashViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProviderImpl<SplashViewModel>(16);
                    splashViewModelProvider = provider;
                }
                return provider;
            }

            private Provider<UserProfileViewModel> getUserProfileViewModelProvider() {
                Provider<UserProfileViewModel> provider = userProfileViewModelProvider;
                if (provider == null) {
                    // Id 17 is the highest id; any id above it reaches the default branch of the
                    // switch.
                    provider = new ViewModelProviderImpl<UserProfileViewModel>(17);
                    userProfileViewModelProvider = provider;
                }
                return provider;
            }

            /**
             * Builds a new CloudNotifier over a new CloudApiService on each call, so each caller
             * gets its own HTTP client. Cases 0, 1, 7, 8, 9, 10, 11, 14, 15, 16 and 17 reach it,
             * directly or through another object, and case 15 gets two.
             */
            public final CloudMessagingController getCloudMessagingController() {
                return new CloudMessagingController(
                        new CloudNotifier(AppComponent.provideCloudApiService(AppComponent.this)),
                        AppComponent.this.getPreferenceManager(), getUserRepositoryImpl(),
                        AppComponent.this.getAppContext());
            }

            /**
             * New FellowRepository per call, over the FellowDao of the shared RoomClient.
             */
            public final FellowRepository getFellowRepositoryImpl() {
                RoomClient client = AppComponent.this.getRoomDatabase();
                FellowDao fellowDao = client.fellowDao();
                // A null FellowDao fails here with a NullPointerException carrying this message,
                // before any repository is built.
                Objects.requireNonNull(fellowDao, "Cannot return null from a non-@Nullable @Provides method");
                return new FellowRepository(fellowDao);
            }

            /**
             * Same construction as AppComponent.getUserRepository, kept separately in this
             * component. A change to how UserRepository is built must be made in every copy.
             */
            public final UserRepository getUserRepositoryImpl() {
                RoomClient client = AppComponent.this.getRoomDatabase();
                UserInfoDao userInfoDao = client.userInfoDao();
                Objects.requireNonNull(userInfoDao, "Cannot return null from a non-@Nullable @Provides method");
                PreferenceStore preferenceStore = AppComponent.this.getPreferenceManager();
                return new UserRepository(userInfoDao, preferenceStore);
            }

            /**
             * A new RoomRealtimeDatabase per call, each over its own UserFirestoreDatabase and
             * UserRepository.
             */
            public final RoomRealtimeDatabase getRoomRealtimeDatabase() {
                return new RoomRealtimeDatabase(getUserFirestore());
            }

            /**
             * Builds all four parts fresh, so the CloudMessagingController, RoomRealtimeDatabase
             * and FellowFirestoreDatabase inside a UserController are not the ones a ViewModel
             * receives in its other arguments, as in cases 8 and 17.
             */
            public final UserController getUserController() {
                return new UserController(getCloudMessagingController(), getRoomRealtimeDatabase(), getUserFollowingFirestore(),
                        AppComponent.getFellowFirestoreDatabase(AppComponent.this));
            }

            /**
             * Same construction as the outer getUserFirestoreDatabase, but over this component's
             * getUserRepositoryImpl.
             */
            public final UserFirestoreDatabase getUserFirestore() {
                return new UserFirestoreDatabase(getUserRepositoryImpl());
            }

            public final UserFollowingFirestoreDatabase getUserFollowingFirestore() {
                // Builds a second, separate UserFirestoreDatabase inside getRoomRealtimeDatabase() in addition
                // to the one passed directly.
                return new UserFollowingFirestoreDatabase(getUserFirestore(), getRoomRealtimeDatabase());
            }

            /**
             * Provider whose get() switches on the id fixed at construction. The cast to T is
             * unchecked, so T must be the class that the id's case builds.
             */
            public final class ViewModelProviderImpl<T> implements Provider<T> {

                /**
                 * Ranges from 0 to 17; each value must match one case in get() and the getter that
                 * stores this provider in getHiltViewModelMap.
                 */
                public final int providerId;

                @Override
                public T get() {
                    // Each get() builds a new ViewModel with a new set of dependencies. Only the
                    // objects held by AppComponent, namely the TimeObserver, AdController,
                    // PreferenceStore and RoomClient, are shared between ViewModels.
                    switch (providerId) {
                        case 0:
                            // Case 0: getUserFollowingFirestore builds its own
                            // RoomRealtimeDatabase, so this ViewModel holds two
                            // RoomRealtimeDatabase objects that share only the RoomClient and
                            // PreferenceStore beneath them.
                            return (T) new AllComingRoomViewModel(getUserRepositoryImpl(), getRoomRealtimeDatabase(),
                                    getUserFollowingFirestore(), getCloudMessagingController());
                        case 1:
                            // Case 1: the CloudMessagingController is wrapped in
                            // CustomRoomRealtimeDatabase. The TimeObserver is the app-wide one, so
                            // the first CustomRoomViewModel built may trigger the observer's
                            // construction and the locks it takes.
                            return (T) new CustomRoomViewModel(getUserRepositoryImpl(),
                                    new CustomRoomRealtimeDatabase(getCloudMessagingController()),
                                    AppComponent.getTimeObserver(AppComponent.this));
                        case 2:
                            // Case 2: a new StorageRefs per ViewModel. The FellowFirestoreDatabase
                            // comes from the outer component, so its repositories come from
                            // AppComponent.getUserRepository, not from this component.
                            return (T) new EditFellowInfoViewModel(getFellowRepositoryImpl(),
                                    AppComponent.getFellowFirestoreDatabase(AppComponent.this), new StorageRefs());
                        case 3:
                            return (T) new FellowMeRoomViewModel(getUserRepositoryImpl(),
                                    AppComponent.getTimeObserver(AppComponent.this));
                        case 4:
                            // Case 4: the repository passed directly and the one inside the
                            // UserFirestoreDatabase are separate objects over the same DAO and
                            // PreferenceStore.
                            return (T) new FellowRequestViewModel(getUserRepositoryImpl(), getUserFirestore());
                        case 5:
                            return (T) new FellowRoomViewModel(getUserRepositoryImpl(),
                                    AppComponent.getTimeObserver(AppComponent.this));
                        case 6:
                            // Case 6 builds two UserRepository instances, one passed directly and
                            // one inside PartnerRealtimeDatabase; case 12 does the same and adds
                            // the shared TimeObserver.
                            return (T) new FindPartnerViewModel(getUserRepositoryImpl(),
                                    new PartnerRealtimeDatabase(getUserRepositoryImpl()));
                        case 7:
                            // Case 7: the CloudMessagingController and the RoomRealtimeDatabase
                            // each bring their own UserRepository, so this ViewModel holds three
                            // repositories in all.
                            return (T) new FreeTalkRoomViewModel(getCloudMessagingController(), getUserRepositoryImpl(),
                                    getRoomRealtimeDatabase(), AppComponent.getTimeObserver(AppComponent.this));
                        case 8:
                            // Receives three separate CloudMessagingController instances, one
                            // inside DataSources, one inside UserController and one passed
                            // directly, and likewise several distinct FellowFirestoreDatabase and
                            // RoomRealtimeDatabase instances. Only AdController and the database
                            // behind the repositories are shared.
                            return (T) new HomeViewModel(
                                    new DataSources(AppComponent.getFellowFirestoreDatabase(AppComponent.this),
                                            getRoomRealtimeDatabase(), getCloudMessagingController()),
                                    getUserController(), getUserRepositoryImpl(), getFellowRepositoryImpl(),
                                    new TopicFirestoreDatabase(), getUserFirestore(),
                                    AppComponent.getFellowFirestoreDatabase(AppComponent.this), getRoomRealtimeDatabase(),
                                    getUserFollowingFirestore(), new StorageRefs(), new VersionFirestoreDatabase(),
                                    getCloudMessagingController(), AppComponent.getNavigator(AppComponent.this),
                                    AppComponent.getAdController(AppComponent.this));
                        case 9:
                            // Case 9: the repository passed directly, the one in the controller
                            // and the one in the UserFirestoreDatabase are three separate objects.
                            return (T) new IntroViewModel(getUserRepositoryImpl(), getCloudMessagingController(),
                                    getUserFirestore());
                        case 10:
                            // Case 10 gets a new navigator over the application Context, and its
                            // CustomRoomRealtimeDatabase carries its own CloudMessagingController.
                            return (T) new LiveViewModel(getRoomRealtimeDatabase(), getUserRepositoryImpl(),
                                    new TopicFirestoreDatabase(),
                                    new CustomRoomRealtimeDatabase(getCloudMessagingController()),
                                    AppComponent.getNavigator(AppComponent.this));
                        case 11:
                            // Case 11 is one of two cases, with case 16, that take the
                            // PreferenceStore directly as well as through the repository; both
                            // references are the same app-wide store.
                            return (T) new LoginViewModel(getUserRepositoryImpl(),
                                    AppComponent.this.getPreferenceManager(), getUserFirestore(),
                                    getCloudMessagingController());
                        case 12:
                            return (T) new PartnerRoomViewModel(getUserRepositoryImpl(),
                                    new PartnerRealtimeDatabase(getUserRepositoryImpl()),
                                    AppComponent.getTimeObserver(AppComponent.this));
                        case 13:
                            // Case 13 shares only the TimeObserver with other ViewModels; its
                            // repository and RoomRealtimeDatabase are new.
                            return (T) new PrivateRoomViewModel(getUserRepositoryImpl(), getRoomRealtimeDatabase(),
                                    AppComponent.getTimeObserver(AppComponent.this));
                        case 14:
                            // Case 14: ChatRefs is created here with no arguments, so each
                            // RegisterPartnerChatViewModel has its own.
                            return (T) new RegisterPartnerChatViewModel(getUserRepositoryImpl(), new ChatRefs(),
                                    getCloudMessagingController(), getUserFirestore());
                        case 15:
                            // Case 15 builds two CloudMessagingController and two
                            // UserFirestoreDatabase instances, one of each inside
                            // RegisterPartnerRealtimeDatabase and one passed directly. Counting
                            // those inside them, it builds five UserRepository objects, all over
                            // the same DAO and PreferenceStore.
                            return (T) new RegisterPartnerViewModel(
                                    new RegisterPartnerRealtimeDatabase(AppComponent.this.getAppContext(),
                                            getCloudMessagingController(), getUserFirestore()),
                                    getUserFirestore(), getUserRepositoryImpl(), getCloudMessagingController(),
                                    AppComponent.getNavigator(AppComponent.this));
                        case 16:
                            return (T) new SplashViewModel(getUserRepositoryImpl(), getCloudMessagingController(),
                                    getUserFirestore(), AppComponent.this.getPreferenceManager());
                        case 17:
                            // Case 17: the FellowFirestoreDatabase passed directly is a different
                            // object from the one inside getUserController.
                            return (T) new UserProfileViewModel(getUserRepositoryImpl(), getUserFirestore(),
                                    AppComponent.getFellowFirestoreDatabase(AppComponent.this), getUserController());
                        default:
                            // Reached only for an id outside 0 to 17; the getters in this
                            // component pass only ids in that range.
                            throw new AssertionError(providerId);
                    }
                }

                public ViewModelProviderImpl(int providerId) {
                    this.providerId = providerId;
                }
            }
        }

        /**
         * Collects the SavedStateHandle before build(). getHiltInternalFactoryFactory creates a
         * new builder on each call and hands it to the factory.
         */
        public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

            /**
             * Holds whatever savedStateHandle() last set; build() passes it on, and
             * ViewModelComponentImpl discards it.
             */
            public SavedStateHandle savedStateHandleHolder;

            private ViewModelComponentBuilder() {
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
                this.savedStateHandleHolder = savedStateHandle;
                return this;
            }

            @Override
            public ViewModelComponentImpl build() {
                return new ViewModelComponentImpl(savedStateHandleHolder);
            }
        }

        /**
         * Activity component. The Activity is not kept, and the inject methods assign fields
         * directly from this component's and AppComponent's getters.
         */
        public final class ActivityComponentImpl extends ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent {

            public ActivityComponentImpl(Activity activity) {
            }

            @Override
            public InternalFactoryFactory getHiltInternalFactoryFactory() {
                // The Application comes from the same module as the Context; the null check turns
                // a null into a NullPointerException with this message.
                Application app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationModule);
                Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
                // ImmutableSet.of takes six names and then a varargs array, so the other twelve go
                // here: 6 + 12 = 18 names, the same set as the keys of getHiltViewModelMap. A
                // ViewModel added to the map needs its name added here as well.
                String[] otherKeys = {"com.tortator.ourtalk.view.find_partner.FindPartnerViewModel",
                        "com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomViewModel",
                        "com.tortator.ourtalk.view.main.HomeViewModel", "com.tortator.ourtalk.view.intro.IntroViewModel",
                        "com.tortator.ourtalk.view.live.LiveViewModel", "com.tortator.ourtalk.view.login.LoginViewModel",
                        "com.tortator.ourtalk.view.find_partner.PartnerRoomViewModel",
                        "com.tortator.ourtalk.view.room.privateRoom.PrivateRoomViewModel",
                        "com.tortator.ourtalk.view.register_partner.chat.RegisterPartnerChatViewModel",
                        "com.tortator.ourtalk.view.register_partner.RegisterPartnerViewModel",
                        "com.tortator.ourtalk.view.splash.SplashViewModel",
                        "com.tortator.ourtalk.view.user.UserProfileViewModel"};
                // Guava's ImmutableSet drops repeated elements without error, so a name listed
                // twice here would just shrink the set, whereas the map builder throws on a
                // duplicate key.
                ImmutableSet<String> keys = ImmutableSet.of(
                        "com.tortator.ourtalk.view.home.allRoom.AllComingRoomViewModel",
                        "com.tortator.ourtalk.view.room.customRoom.CustomRoomViewModel",
                        "com.tortator.ourtalk.view.profile.info.EditFellowInfoViewModel",
                        "com.tortator.ourtalk.view.room.fellowRoom.FellowMeRoomViewModel",
                        "com.tortator.ourtalk.view.request.FellowRequestViewModel",
                        "com.tortator.ourtalk.view.room.fellowRoom.FellowRoomViewModel",
                        otherKeys);
                ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder();
                // Each call builds a new set and a new ViewModelComponentBuilder. The factory uses
                // the set to tell which ViewModel classes it creates through the builder's
                // component.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(app, keys, viewModelComponentBuilder);
            }

            @Override
            public void injectAddQualification(AddQualificationActivity activity) {
                // Each injected activity gets its own UserFirestoreDatabase and IntentNavigator,
                // while the AdController is the app-wide AdManager; this FileUriHelper is new and
                // over the application Context.
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
                activity.adsManager = AppComponent.getAdController(AppComponent.this);
                activity.fileUriHelper = new FileUriHelper(AppComponent.this.getAppContext());
            }

            @Override
            public void inject(PrivateRoomActivity activity) {
                // PrivateRoomActivity receives only a Firestore wrapper and a navigator; no
                // AdController is assigned.
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
            }

            @Override
            public void inject(RegisterPartnerChatActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
                activity.adsManager = AppComponent.getAdController(AppComponent.this);
            }

            @Override
            public void inject(IntroActivity activity) {
                // IntroActivity receives only the shared PreferenceStore.
                activity.sharePreManager = AppComponent.this.getPreferenceManager();
            }

            @Override
            public void inject(SplashActivity activity) {
                // SplashActivity receives only a new navigator.
                activity.navigator = getNavigator();
            }

            @Override
            public void injectHomeActivity(HomeActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
                activity.adsManager = AppComponent.getAdController(AppComponent.this);
            }

            @Override
            public void inject(FellowMeRoomActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
            }

            @Override
            public void inject(FellowRoomActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
            }

            @Override
            public void inject(NetworkActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
                activity.adsManager = AppComponent.getAdController(AppComponent.this);
            }

            @Override
            public void injectEditFellow(EditFellowInfoActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
                activity.adsManager = AppComponent.getAdController(AppComponent.this);
                // The FileUriHelper inside CertificateAdapter is built just for this adapter, over
                // the application Context.
                activity.certificateAdapter = new CertificateAdapter(
                        new FileUriHelper(AppComponent.this.getAppContext()));
            }

            @Override
            public void inject(AllComingRoomActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
                activity.adsManager = AppComponent.getAdController(AppComponent.this);
                // The CalendarSync and the navigator inside it are new and separate from the
                // navigator assigned just before; only its ContentResolver is shared app-wide.
                activity.calendarSync = getCalendarSync();
                activity.sharedPreferenceManager = AppComponent.this.getPreferenceManager();
            }

            @Override
            public void inject(PartnerRoomActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
            }

            @Override
            public void injectConference(ConferenceActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
            }

            @Override
            public void inject(UserProfileActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
                activity.adsManager = AppComponent.getAdController(AppComponent.this);
            }

            @Override
            public void injectLoginActivity(LoginActivity activity) {
                // Results are unused; only the providers run.
                getUserRepositoryImpl();
                AppComponent.this.getPreferenceManager();
            }

            @Override
            public void inject(FellowRequestActivity activity) {
                // FellowRequestActivity gets the same PreferenceStore that repositories use, so
                // values it writes through the store are the ones repositories read.
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
                activity.adsManager = AppComponent.getAdController(AppComponent.this);
                activity.sharedPreferenceManager = AppComponent.this.getPreferenceManager();
            }

            @Override
            public void inject(PurchaseActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
                activity.adsManager = AppComponent.getAdController(AppComponent.this);
            }

            @Override
            public void inject(FindPartnerActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
                activity.adsManager = AppComponent.getAdController(AppComponent.this);
            }

            @Override
            public void inject(CustomRoomActivity activity) {
                activity.userFirestoreDatabase = provideUserFirestoreDatabase();
                activity.navigator = getNavigator();
            }

            public final CalendarSync getCalendarSync() {
                // The navigator is built before the resolver lookup and belongs only to this
                // CalendarSync.
                IntentNavigator navigator = getNavigator();
                AppComponent component = AppComponent.this;
                // The ContentResolver is memoized in AppComponent, not in this activity component,
                // so every activity and fragment shares one; the lock is AppComponent's
                // contentResolver sentinel.
                Object object = component.contentResolver;
                if (object instanceof MemoizedSentinel) {
                    synchronized (object) {
                        object = component.contentResolver;
                        if (object instanceof MemoizedSentinel) {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                            // Fetched from the application Context once, then reused for the life
                            // of the AppComponent.
                            object = context.getContentResolver();
                            // Throws only if a recursive call on this thread stored a different
                            // resolver during the lookup.
                            DoubleCheck.reentrantCheck(component.contentResolver, object);
                            component.contentResolver = object;
                        }
                    }
                }
                ContentResolver resolver = (ContentResolver) object;
                return new CalendarSync(navigator, resolver);
            }

            /**
             * Returns a new IntentNavigator on each call, unlike AdController, which is kept for
             * the whole component.
             */
            public final IntentNavigator getNavigator() {
                return new IntentNavigator(AppComponent.this.getAppContext());
            }

            /**
             * Builds a UserRepository the same way as AppComponent.getUserRepository;
             * provideUserFirestoreDatabase and injectLoginActivity call it.
             */
            public final UserRepository getUserRepositoryImpl() {
                RoomClient client = AppComponent.this.getRoomDatabase();
                UserInfoDao userInfoDao = client.userInfoDao();
                Objects.requireNonNull(userInfoDao, "Cannot return null from a non-@Nullable @Provides method");
                PreferenceStore preferenceStore = AppComponent.this.getPreferenceManager();
                return new UserRepository(userInfoDao, preferenceStore);
            }

            /**
             * New builder per call; fragment components reach this activity component through
             * ActivityComponentImpl.this.
             */
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder();
            }

            /**
             * New on each call, so each activity's userFirestoreDatabase field holds its own
             * instance over its own repository.
             */
            public final UserFirestoreDatabase provideUserFirestoreDatabase() {
                return new UserFirestoreDatabase(getUserRepositoryImpl());
            }

            /**
             * Fragment component. The Fragment is not kept; navigators and CalendarSync come from
             * the enclosing ActivityComponentImpl, and AdController and PreferenceStore come from
             * AppComponent.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase implements dagger.hilt.android.components.FragmentComponent {

                public FragmentComponentImpl(Fragment fragment) {
                }

                @Override
                public void inject(ProfileFragment fragment) {
                    fragment.navigator = ActivityComponentImpl.this.getNavigator();
                    fragment.adsManager = AppComponent.getAdController(AppComponent.this);
                }

                @Override
                public void inject(UserProfileFragment fragment) {
                    fragment.navigator = ActivityComponentImpl.this.getNavigator();
                    fragment.adsManager = AppComponent.getAdController(AppComponent.this);
                }

                @Override
                public void inject(CalendarFragment fragment) {
                    fragment.navigator = ActivityComponentImpl.this.getNavigator();
                    fragment.adsManager = AppComponent.getAdController(AppComponent.this);
                    // CalendarFragment gets a new CalendarSync, but the ContentResolver inside it
                    // is the shared one.
                    fragment.calendarController = ActivityComponentImpl.this.getCalendarSync();
                }

                @Override
                public void injectHomeFragment(HomeFragment fragment) {
                    fragment.navigator = ActivityComponentImpl.this.getNavigator();
                    fragment.adsManager = AppComponent.getAdController(AppComponent.this);
                    fragment.calendarSync = ActivityComponentImpl.this.getCalendarSync();
                    // HomeFragment is the only fragment that receives a navigator, AdController,
                    // CalendarSync and PreferenceStore together.
                    fragment.sharedPreferenceManager = AppComponent.this.getPreferenceManager();
                }

                @Override
                public void injectProfile(ProfileMeFragment fragment) {
                    fragment.navigator = ActivityComponentImpl.this.getNavigator();
                    fragment.adsManager = AppComponent.getAdController(AppComponent.this);
                    fragment.sharedPreferenceManager = AppComponent.this.getPreferenceManager();
                }

                @Override
                public void inject(AdsNavigationFragment fragment) {
                    fragment.navigator = ActivityComponentImpl.this.getNavigator();
                    fragment.adsManager = AppComponent.getAdController(AppComponent.this);
                }

                @Override
                public void inject(ProfileMeFellowFragment fragment) {
                    fragment.navigator = ActivityComponentImpl.this.getNavigator();
                    fragment.adsManager = AppComponent.getAdController(AppComponent.this);
                    fragment.calendarController = ActivityComponentImpl.this.getCalendarSync();
                }

                @Override
                public InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // Fragments use the activity's factory path, so they see the same 18 ViewModel
                    // names; each call still builds a new set and builder.
                    return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
                }

                /**
                 * Nothing is injected into ReportBottomSheet, CreateRoomSheet or
                 * CreateScheduleBottomSheet; these three methods are empty.
                 */
                @Override
                public void inject(ReportBottomSheet fragment) {
                }

                @Override
                public void inject(CreateRoomSheet sheet) {
                }

                @Override
                public void injectSchedule(CreateScheduleBottomSheet sheet) {
                }
            }

            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

                /**
                 * Stored by fragment() and handed to FragmentComponentImpl, which does not keep
                 * it.
                 */
                public Fragment fragment;

                private FragmentComponentBuilder() {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponentImpl build() {
                    return new FragmentComponentImpl(fragment);
                }
            }
        }

        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

            /**
             * Stored by activity() and handed to ActivityComponentImpl, which does not keep it, so
             * build() without activity() still returns a component.
             */
            public Activity activity;

            private ActivityComponentBuilder() {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                return new ActivityComponentImpl(activity);
            }
        }
    }

    /**
     * Holds no state; each build() returns a new retained component with its own lifecycle
     * sentinel.
     */
    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        private ActivityRetainedComponentBuilder() {
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl();
        }
    }
}
