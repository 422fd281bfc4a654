/*
 * Process-wide registry that maps a service interface to one lazily created implementation.
 * getService turns the interface's fully qualified name into a numeric id through apiIdMap, and
 * createFactory turns that id into a factory. The factory's product is cached in a per-interface
 * ServiceHolder once it passes an isInstance check. registerService can fill a holder directly
 * with an object or with a reflectively constructed class, but it never replaces an instance that
 * is already present, while unregisterService drops the holder so the next getService builds anew.
 * The map is guarded by the ServiceManager class lock, while creation for each interface is
 * serialized on its own holder.
 */
package com.veldavia.builddependencies.dependency;

import android.app.Application;
import android.text.TextUtils;

import com.alvabex.accountservice.AccountServiceFactory;
import com.alvabex.appsettings.proxy.specific.AppSettingsServiceFactory;
import com.alvabex.articlebase.AppDataFactory;
import com.alvabex.articlebase.ArticleBaseServiceFactory;
import com.alvabex.articlebase.CommonServiceFactory;
import com.alvabex.base.app.AppTaskGroupServiceFactory;
import com.alvabex.catower.specific.service.CatowerServiceProvider;
import com.alvabex.commonlib.CommonLibServiceFactory;
import com.alvabex.feature.comment.CommentServiceFactory;
import com.alvabex.feature.emoticon.EmoticonServiceFactory;
import com.alvabex.feeddataflow.specific.FeedDataFlowServiceFactory;
import com.alvabex.imageview.specific.ImageViewServiceFactory;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.alvabex.landscape.action.specific.ActionServiceFactory;
import com.alvabex.landscape.antiaddiction.specific.AntiAddictionServiceFactory;
import com.alvabex.landscape.browser.specific.BrowserServiceFactory;
import com.alvabex.landscape.feed.specific.FeedTabServiceFactory;
import com.alvabex.landscape.main.specific.MainServiceFactory;
import com.alvabex.landscape.preload.specific.PreloadServiceProvider;
import com.alvabex.landscape.profile.specific.LandProfileServiceProvider;
import com.alvabex.landscape.search.specific.LandSearchServiceFactory;
import com.alvabex.landscape.share.specific.ShareServiceFactory;
import com.alvabex.landscape.update.dialog.UpdateServiceFactory;
import com.alvabex.landscape.video.specific.VideoProgressServiceProvider;
import com.alvabex.landscape.video.specific.prepare.PrepareServiceProvider;
import com.alvabex.landscape.video.specific.service.VideoHolderServiceFactory;
import com.alvabex.landscape.video.specific.service.VideoInitServiceFactory;
import com.alvabex.landscape.video.specific.service.VideoPreloadServiceFactory;
import com.alvabex.landscape.video.specific.service.VideoReportServiceFactory;
import com.alvabex.landscape.video.specific.setup.VideoPlaySetupServiceFactory;
import com.alvabex.landscape_baselist.specific.BaseListServiceCreator;
import com.alvabex.push.specific.NotificationServiceFactory;
import com.alvabex.quality.specific.QualityCoreCreateServiceProvider;
import com.alvabex.quality.specific.QualityStatServiceFactory;
import com.alvabex.quality.specific.fps.FpsAdapterServiceFactory;
import com.alvabex.quality.specific.fps.FpsMonitorServiceFactory;
import com.alvabex.quality.specific.lowend.LowEndServiceFactory;
import com.alvabex.quality.specific.network.NetworkServiceFactory;
import com.alvabex.report.specific.ReportServiceProvider;
import com.alvabex.schema.impl.SchemaServiceProvider;
import com.alvabex.zlink.specific.ZlinkServiceFactory;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * 服务缓存区
 */
public final class ServiceManager {
    private static final String TAG = "ServiceManager";

    /**
     * Service接口以及对应的持有的单例
     */
    private static final HashMap<Class<?>, ServiceHolder> serviceApiImplMap = new HashMap<>();

    /**
     * 从Service接口的类名到Impl创建类id的对应表
     */
    private static final HashMap<String, Integer> apiIdMap = new HashMap<>();

    static {
        // Ids follow insertion order from 0, so ICommonService gets 0, IMainService 1 and
        // IZlinkService 15. createFactory's switch relies on exactly these numbers, so inserting,
        // removing or reordering a line shifts every later id and pairs those interfaces with the
        // wrong factory.
        int id = 0;
        apiIdMap.put("com.alvabex.articlebase.protocol.ICommonService", id++);
        apiIdMap.put("com.alvabex.landscape.main.protocol.IMainService", id++);
        apiIdMap.put("com.alvabex.landscape.browser.protocol.IBrowserService", id++);
        apiIdMap.put("com.alvabex.quality.protocol.fps.IFpsAdapterCreateService", id++);
        apiIdMap.put("com.alvabex.schema.protocol.ISchemaService", id++);
        apiIdMap.put("com.alvabex.landscape.video.protocol.service.IVideoPlaySetupService", id++);
        apiIdMap.put("com.alvabex.report.protocol.IXGReportService", id++);
        apiIdMap.put("com.alvabex.landscape.feed.protocol.IFeedTabService", id++);
        apiIdMap.put("com.alvabex.landscape.share.protocol.IShareService", id++);
        apiIdMap.put("com.alvabex.feeddataflow.protocol.api.IFeedDataFlowService", id++);
        apiIdMap.put("com.alvabex.comment.protocol.ICommentService", id++);
        apiIdMap.put("com.alvabex.landscape.video.protocol.preload.IVideoPreloadService", id++);
        apiIdMap.put("com.alvabex.imageview.protocol.IImageViewService", id++);
        apiIdMap.put("com.alvabex.landscape.update.protocol.IUpdateService", id++);
        apiIdMap.put("com.alvabex.account.IAccountService", id++);
        apiIdMap.put("com.alvabex.zlink.protocol.IZlinkService", id++);
        apiIdMap.put("com.alvabex.landscape.preload.protocol.IPreloadService", id++);
        apiIdMap.put("com.alvabex.quality.protocol.lowend.ILowEndDowngradeService", id++);
        apiIdMap.put("com.alvabex.commonlib.protocol.ICommonLibService", id++);
        apiIdMap.put("com.alvabex.landscape.video.protocol.prepare.IVideoPrepareService", id++);
        apiIdMap.put("com.alvabex.articlebase.protocol.IArticleBaseService", id++);
        apiIdMap.put("com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService", id++);
        apiIdMap.put("com.alvabex.catower.protocol.ICatowerService", id++);
        apiIdMap.put("com.alvabex.emoticon.protocol.IEmoticonService", id++);
        apiIdMap.put("com.alvabex.landscape.video.protocol.service.IVideoHolderService", id++);
        apiIdMap.put("com.alvabex.quality.protocol.fps.IFpsMonitor", id++);
        apiIdMap.put("com.alvabex.base.appdata.IAppDataCreator", id++);
        apiIdMap.put("com.alvabex.landscape.video.protocol.service.IVideoReportService", id++);
        apiIdMap.put("com.alvabex.landscape.action.protocol.IActionService", id++);
        apiIdMap.put("com.alvabex.landscape_baselist.protocol.IBaseListService", id++);
        apiIdMap.put("com.alvabex.landscape.search.protocol.ILandSearchService", id++);
        apiIdMap.put("com.alvabex.quality.protocol.IQualityCoreCreateService", id++);
        apiIdMap.put("com.alvabex.quality.protocol.IUserStatService", id++);
        apiIdMap.put("com.alvabex.landscape.profile.protocol.ILandProfileService", id++);
        apiIdMap.put("com.alvabex.quality.protocol.network.INetworkEventService", id++);
        apiIdMap.put("com.alvabex.landscape.video.protocol.service.IVideoInitService", id++);
        apiIdMap.put("com.alvabex.appsettings.proxy.protocol.IAppSettingsCreateService", id++);
        apiIdMap.put("com.alvabex.landscape.video.protocol.service.IVideoProgressService", id++);
        apiIdMap.put("com.alvabex.base.app.IAppTaskGroupService", id++);
        // Forty entries in total, ids 0 to 39, and each id has a matching case in createFactory.
        apiIdMap.put("com.alvabex.push.protocol.INotificationService", id++);
    }

    /**
     * Passed to every factory's createService. It is volatile so a value set by setApplication on
     * one thread is visible to creators on others; if it was never set, factories receive null.
     */
    private static volatile Application application;

    /**
     * Slot for one interface. A holder with a null instance marks an interface that was requested
     * or reserved but not yet filled, and the holder object itself is the lock for filling it.
     */
    private static class ServiceHolder {
        /**
         * Volatile because getService's fast path reads it under the class lock, not under the
         * holder lock where it is written.
         */
        volatile Object instance;

        ServiceHolder() {
        }

        ServiceHolder(Object instance) {
            this.instance = instance;
        }
    }

    private ServiceManager() {
        // Forbid the constructor.
    }

    /**
     * Returns a new factory on each call, or null when the name is not a key of apiIdMap. Because
     * the lookup uses Class.getName, a nested interface would have to be listed under its '$'
     * binary name to be found.
     */
    private static ServiceFactory<?> createFactory(String className) {
        Integer id = apiIdMap.get(className);
        if (id == null) {
            return null;
        }
        ServiceFactory<?> factory = null;
        // Example: "com.alvabex.zlink.protocol.IZlinkService" maps to 15, which builds a
        // ZlinkServiceFactory; case 0 is listed last but still matches id 0.
        switch (id) {
            case 1:
                factory = new MainServiceFactory();
                break;
            case 2:
                factory = new BrowserServiceFactory();
                break;
            case 3:
                factory = new FpsAdapterServiceFactory();
                break;
            case 4:
                factory = new SchemaServiceProvider();
                break;
            case 5:
                factory = new VideoPlaySetupServiceFactory();
                break;
            case 6:
                factory = new ReportServiceProvider();
                break;
            case 7:
                factory = new FeedTabServiceFactory();
                break;
            case 8:
                factory = new ShareServiceFactory();
                break;
            case 9:
                factory = new FeedDataFlowServiceFactory();
                break;
            case 10:
                factory = new CommentServiceFactory();
                break;
            case 11:
                factory = new VideoPreloadServiceFactory();
                break;
            case 12:
                factory = new ImageViewServiceFactory();
                break;
            case 13:
                factory = new UpdateServiceFactory();
                break;
            case 14:
                factory = new AccountServiceFactory();
                break;
            case 15:
                factory = new ZlinkServiceFactory();
                break;
            case 16:
                factory = new PreloadServiceProvider();
                break;
            case 17:
                factory = new LowEndServiceFactory();
                break;
            case 18:
                factory = new CommonLibServiceFactory();
                break;
            case 19:
                factory = new PrepareServiceProvider();
                break;
            case 20:
                factory = new ArticleBaseServiceFactory();
                break;
            case 21:
                factory = new AntiAddictionServiceFactory();
                break;
            case 22:
                factory = new CatowerServiceProvider();
                break;
            case 23:
                factory = new EmoticonServiceFactory();
                break;
            case 24:
                factory = new VideoHolderServiceFactory();
                break;
            case 25:
                factory = new FpsMonitorServiceFactory();
                break;
            case 26:
                factory = new AppDataFactory();
                break;
            case 27:
                factory = new VideoReportServiceFactory();
                break;
            case 28:
                factory = new ActionServiceFactory();
                break;
            case 29:
                factory = new BaseListServiceCreator();
                break;
            case 30:
                factory = new LandSearchServiceFactory();
                break;
            case 31:
                factory = new QualityCoreCreateServiceProvider();
                break;
            case 32:
                factory = new QualityStatServiceFactory();
                break;
            case 33:
                factory = new LandProfileServiceProvider();
                break;
            case 34:
                factory = new NetworkServiceFactory();
                break;
            case 35:
                factory = new VideoInitServiceFactory();
                break;
            case 36:
                factory = new AppSettingsServiceFactory();
                break;
            case 37:
                factory = new VideoProgressServiceProvider();
                break;
            case 38:
                factory = new AppTaskGroupServiceFactory();
                break;
            case 39:
                factory = new NotificationServiceFactory();
                break;
            case 0:
                factory = new CommonServiceFactory();
                break;
            default:
                break;
        }
        return factory;
    }

    /**
     * 根据Class来获取对应Service实现的单例
     * @param serviceClass Class<T>
     * @param <T> 服务
     * @return T
     */
    public static <T> T getService(Class<T> serviceClass) {
        if (serviceClass == null) {
            return null;
        }

        // Only interfaces are served; passing a concrete class returns null before any map access.
        if (!serviceClass.isInterface()) {
            return null;
        }

        ServiceHolder holder;
        // The class lock is held only long enough to find or insert the holder, so a slow factory
        // for one interface does not block lookups of others.
        synchronized (ServiceManager.class) {
            holder = serviceApiImplMap.get(serviceClass);
            if (holder == null) {
                holder = new ServiceHolder();
                serviceApiImplMap.put(serviceClass, holder);
            } else {
                // Fast path: an already cached instance is returned without taking the holder
                // lock.
                if (holder.instance != null) {
                    return (T) holder.instance;
                }
            }
        }
        // Re-checked under the holder lock because another thread may have filled the holder
        // between the two synchronized blocks, so only one created instance is stored per holder.
        synchronized (holder) {
            if (holder.instance == null) {
                ServiceFactory<?> serviceFactory = createFactory(serviceClass.getName());

                // Each failure return leaves the holder in the map with a null instance, so a
                // later call retries creation and registerService may still fill it.
                if (serviceFactory == null) {
                    return null;
                }
                Object servicell = serviceFactory.createService(application);

                if (servicell == null) {
                    return null;
                }
                // The factory's product must implement the requested interface; otherwise it is
                // discarded and nothing is cached.
                if (serviceClass.isInstance(servicell)) {
                    holder.instance = servicell;
                } else {
                    return null;
                }
            }
            // Unchecked cast, backed by the isInstance check made before any instance is stored,
            // whether here or in registerService.
            return (T) holder.instance;
        }
    }

    /**
     * 动态注册一个服务
     * @param serviceClass Class<?>, 接口的类信息
     * @param serviceIml Object
     * @return boolean
     */
    public static boolean registerService(Class<?> serviceClass, Object serviceIml) {
        // First registration wins: the method returns false rather than replacing an existing
        // instance.
        if (serviceClass == null || serviceIml == null) {
            return false;
        }
        // Rejects objects that do not implement serviceClass, keeping every stored instance an
        // isInstance match for its key.
        if (!serviceClass.isInstance(serviceIml)) {
            return false;
        }
        ServiceHolder holder;
        synchronized (ServiceManager.class) {
            holder = serviceApiImplMap.get(serviceClass);
            if (holder == null) {
                // No holder yet, so the holder is created already filled and no second lock is
                // needed.
                serviceApiImplMap.put(serviceClass, new ServiceHolder(serviceIml));
                return true;
            }
        }
        // A holder already exists, for example one left empty by a failed getService. It is filled
        // only if still empty, and reaching the final return means an instance was already
        // present.
        synchronized (holder) {
            if (holder.instance == null) {
                holder.instance = serviceIml;
                return true;
            }
        }
        return false;
    }

    /**
     * 动态注册一个服务
     * @param serviceClass Class<?>, 接口的类信息
     * @param implClassName 具体的实现类
     * @return boolean
     */
    public static boolean registerService(Class<?> serviceClass, String implClassName) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (serviceClass == null || TextUtils.isEmpty(implClassName)) {
            return false;
        }

        ServiceHolder holder;
        synchronized (ServiceManager.class) {
            holder = serviceApiImplMap.get(serviceClass);
            if (holder != null) {
                // Reports false without loading the class when an instance is already cached.
                if (holder.instance != null) {
                    return false;
                }
            } else {
                // A placeholder holder is inserted before reflection runs, so concurrent
                // getService calls for this interface wait on the same holder lock.
                holder = new ServiceHolder();
                serviceApiImplMap.put(serviceClass, holder);
            }
        }
        synchronized (holder) {
            if (holder.instance == null) {
                try {
                    // ClassLoaderHelper.forName loads the class by name. The implementation needs
                    // a no-argument constructor, and setAccessible lets this code call it even
                    // when it is private.
                    Class<?> clazz = ClassLoaderHelper.forName(implClassName);
                    Constructor<?> declaredConstructor = clazz.getDeclaredConstructor();
                    declaredConstructor.setAccessible(true);
                    Object serviceImpl = declaredConstructor.newInstance();

                    if (serviceClass.isInstance(serviceImpl)) {
                        holder.instance = serviceImpl;
                    } else {
                        return false;
                    }
                    return true;

                } catch (Throwable throwable) {
                    // Any failure, whether the class is missing, lacks that constructor or its
                    // constructor throws, is reported as false and leaves the holder empty.
                    return false;
                }
            }
        }
        // Reached when the holder was filled by another thread between the two synchronized
        // blocks.
        return false;
    }

    /**
     * 设置创建服务时使用的Application
     * @param application Application
     */
    public static void setApplication(Application application) {
        // Only factories invoked after this call see the new value; instances already cached keep
        // the application they were created with.
        ServiceManager.application = application;
    }

    /**
     * 删除服务
     * @param serviceClass Class<?>
     */
    public static void unregisterService(Class<?> serviceClass) {
        if (serviceClass == null) {
            return;
        }
        synchronized (ServiceManager.class) {
            // Removes the whole holder, so the next getService creates a fresh holder and asks the
            // factory again, and either registerService overload can install a different
            // implementation.
            serviceApiImplMap.remove(serviceClass);
        }
    }

}
