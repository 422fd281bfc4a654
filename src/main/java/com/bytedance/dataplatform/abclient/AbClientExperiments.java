/*
 * Resolves client-side A/B experiment values: each public method builds a fresh experiment object,
 * reads its default, stickiness and enable flag, and passes them with a string key and a matching
 * data source to ExperimentManager.getExperimentValue. The private getClientDataSource overloads
 * each describe one experiment as a ClientDataSource: the experiment class name, the "abclient"
 * label, a shared list of keys, and a set of ExperimentGroup entries whose values come from that
 * experiment's group methods. Every method, public or private, first consults the static volatile
 * fixer and returns its result when the fixer supplies one, skipping the built-in logic. Nothing
 * is cached, so each call rebuilds its experiment and data source.
 */
package com.bytedance.dataplatform.abclient;

import com.bytedance.dataplatform.ExperimentManager;
import com.bytedance.dataplatform.client.ClientDataSource;
import com.bytedance.dataplatform.client.ExperimentGroup;
import com.alvabex.abclient.specific.combine.PerformanceCombineExpNew;
import com.alvabex.abclient.specific.combine.PerformanceCombineExpOld;
import com.alvabex.abclient.specific.defaults.SpecificDefaultSettings;
import com.alvabex.abclient.specific.fps.Dex2OatAboveN;
import com.alvabex.abclient.specific.fps.Dex2OatBelowN;
import com.alvabex.abclient.specific.launch.ColdLaunchCombineExp;
import com.alvabex.abclient.specific.launch.ColdLaunchCombineExpNewUser;
import com.alvabex.abclient.specific.network.WifiLteExp;
import com.alvabex.abclient.specific.pad.PadAdapterExperimentNew;
import com.alvabex.abclient.specific.pad.PadAdapterExperimentTestNew;
import com.alvabex.abclient.specific.pad.PadAdapterExperimentTestNewV2;
import com.alvabex.abclient.specific.privacy.PrivacyRefreshExperiment;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Client-side AB experiment lookups; each method can be replaced at runtime through the fixer.
 */
public class AbClientExperiments {
    /**
     * Shared interception hook read at the top of every method; while it is null each method runs
     * its own body. It is volatile, so a hook set on one thread is seen by later calls on other
     * threads without extra locking.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * All behaviour is static; the code shown never uses an instance.
     */
    public AbClientExperiments() {
    }

    /**
     * Chosen by overload resolution on the static type of the argument, so each experiment class
     * gets its own data source description. Callers must pass a non-null experiment, because the
     * fallback path calls its group methods directly.
     */
    private static ClientDataSource getClientDataSource(PerformanceCombineExpNew experiment) {
        // Copies the volatile field into a local once, so the null check and the call below use
        // the same reference even if another thread replaces or clears the hook in between.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // Every overload shares the method name, so only the JVM descriptor string tells the
            // hook which overload is asking. The receiver is null because the method is static,
            // and the argument array carries the experiment. If the parameter type or package
            // changes, this descriptor must change too.
            FixerResult result = fixer.fix("getClientDataSource", "(Lcom/alvabex/abclient/specific/combine/PerformanceCombineExpNew;)Lcom/bytedance/dataplatform/client/ClientDataSource;", null, new Object[]{experiment});
            if (result != null) {
                // A non-null result ends the method with its value, even when that value is null.
                // A value of any other type fails here with a ClassCastException.
                return (ClientDataSource) result.value;
            }
        }

        // The first string must name this experiment's class exactly; it is a literal and will not
        // follow a rename. The key list is the same in every overload. Each group pairs a literal
        // identifier and a number with the value from one of the experiment's group methods: here
        // contrastGroup, testGroupOne and testGroupTwo, each with 0.3.
        return new ClientDataSource<>("com.alvabex.abclient.specific.combine.PerformanceCombineExpNew", 0.0D, "abclient", new String[]{"ab_client_fake_icon_widget_new_user", "ab_client_feed_interaction_old_user_and_digg", "ab_client_follow_in_bottom", "ab_client_ui_25_new_user_dialog_restart", "ab_client_ui_25_old_user_dialog_restart", "coldlaunch_combine_exp", "coldlaunch_combine_exp_newuser", "feed_card_structure_opt", "feed_image_preload", "feed_params_preload", "feed_params_preload_new", "fresco_launch_opt", "image_combine_v1", "is_pad_adapter_enable_test_new", "is_pad_adapter_enable_test_new_v2", "is_pad_adapter_enable_v4", "key_ab_client_auto_play_toast", "key_ab_client_combine_opt", "key_ab_client_combine_opt", "key_ab_client_create_plugin", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt_androidQ", "key_ab_client_first_frame_opt_new_user", "key_ab_client_first_frame_opt_old_user", "key_ab_client_fps_opt", "key_ab_client_immersive_fps_opt", "key_ab_client_new_user_opt", "key_ab_client_new_user_task_opt", "key_ab_client_two_image_pre_render_high", "key_ab_client_two_image_pre_render_low", "key_ab_client_ug_ad_cold_launch", "key_ab_client_ve_plugin_preload", "key_ab_client_video_player_new_ui", "key_ab_client_video_player_new_ui_update", "key_ab_client_video_player_new_ui_v2", "key_dex2opt_exp_above_n", "key_dex2opt_exp_below_n", "key_push_route_opt_exp_v2", "key_scheme_laxin_exp", "low_os_auto_play_enable", "privacy_force_refresh", "recall_groups_opt", "wifi_lte_opt"}, new ExperimentGroup<>("3297280", 0.3D, experiment.contrastGroup()), new ExperimentGroup<>("3297281", 0.3D, experiment.testGroupOne()), new ExperimentGroup<>("3297282", 0.3D, experiment.testGroupTwo()));
    }

    /**
     * Same shape as the PerformanceCombineExpNew overload, but with its own group identifiers and
     * 0.15 per group. Both are reached through the same experiment key, key_ab_client_combine_opt.
     */
    private static ClientDataSource getClientDataSource(PerformanceCombineExpOld experiment) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The descriptor differs from the New overload only in the parameter class, which is
            // enough for the hook to tell the two apart.
            FixerResult result = fixer.fix("getClientDataSource", "(Lcom/alvabex/abclient/specific/combine/PerformanceCombineExpOld;)Lcom/bytedance/dataplatform/client/ClientDataSource;", null, new Object[]{experiment});
            if (result != null) {
                return (ClientDataSource) result.value;
            }
        }

        // Three groups from contrastGroup, testGroupOne and testGroupTwo, each given 0.15.
        return new ClientDataSource<>("com.alvabex.abclient.specific.combine.PerformanceCombineExpOld", 0.0D, "abclient", new String[]{"ab_client_fake_icon_widget_new_user", "ab_client_feed_interaction_old_user_and_digg", "ab_client_follow_in_bottom", "ab_client_ui_25_new_user_dialog_restart", "ab_client_ui_25_old_user_dialog_restart", "coldlaunch_combine_exp", "coldlaunch_combine_exp_newuser", "feed_card_structure_opt", "feed_image_preload", "feed_params_preload", "feed_params_preload_new", "fresco_launch_opt", "image_combine_v1", "is_pad_adapter_enable_test_new", "is_pad_adapter_enable_test_new_v2", "is_pad_adapter_enable_v4", "key_ab_client_auto_play_toast", "key_ab_client_combine_opt", "key_ab_client_combine_opt", "key_ab_client_create_plugin", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt_androidQ", "key_ab_client_first_frame_opt_new_user", "key_ab_client_first_frame_opt_old_user", "key_ab_client_fps_opt", "key_ab_client_immersive_fps_opt", "key_ab_client_new_user_opt", "key_ab_client_new_user_task_opt", "key_ab_client_two_image_pre_render_high", "key_ab_client_two_image_pre_render_low", "key_ab_client_ug_ad_cold_launch", "key_ab_client_ve_plugin_preload", "key_ab_client_video_player_new_ui", "key_ab_client_video_player_new_ui_update", "key_ab_client_video_player_new_ui_v2", "key_dex2opt_exp_above_n", "key_dex2opt_exp_below_n", "key_push_route_opt_exp_v2", "key_scheme_laxin_exp", "low_os_auto_play_enable", "privacy_force_refresh", "recall_groups_opt", "wifi_lte_opt"}, new ExperimentGroup<>("3297301", 0.15D, experiment.contrastGroup()), new ExperimentGroup<>("3297302", 0.15D, experiment.testGroupOne()), new ExperimentGroup<>("3297303", 0.15D, experiment.testGroupTwo()));
    }

    /**
     * Data source for the Dex2OatAboveN experiment, which the public lookup reads under
     * key_dex2opt_exp_above_n.
     */
    private static ClientDataSource getClientDataSource(Dex2OatAboveN experiment) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getClientDataSource", "(Lcom/alvabex/abclient/specific/fps/Dex2OatAboveN;)Lcom/bytedance/dataplatform/client/ClientDataSource;", null, new Object[]{experiment});
            if (result != null) {
                return (ClientDataSource) result.value;
            }
        }

        // Three groups, 0.1 each, built from contrastGroup, testGroupOne and testGroupTwo.
        return new ClientDataSource<>("com.alvabex.abclient.specific.fps.Dex2OatAboveN", 0.0D, "abclient", new String[]{"ab_client_fake_icon_widget_new_user", "ab_client_feed_interaction_old_user_and_digg", "ab_client_follow_in_bottom", "ab_client_ui_25_new_user_dialog_restart", "ab_client_ui_25_old_user_dialog_restart", "coldlaunch_combine_exp", "coldlaunch_combine_exp_newuser", "feed_card_structure_opt", "feed_image_preload", "feed_params_preload", "feed_params_preload_new", "fresco_launch_opt", "image_combine_v1", "is_pad_adapter_enable_test_new", "is_pad_adapter_enable_test_new_v2", "is_pad_adapter_enable_v4", "key_ab_client_auto_play_toast", "key_ab_client_combine_opt", "key_ab_client_combine_opt", "key_ab_client_create_plugin", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt_androidQ", "key_ab_client_first_frame_opt_new_user", "key_ab_client_first_frame_opt_old_user", "key_ab_client_fps_opt", "key_ab_client_immersive_fps_opt", "key_ab_client_new_user_opt", "key_ab_client_new_user_task_opt", "key_ab_client_two_image_pre_render_high", "key_ab_client_two_image_pre_render_low", "key_ab_client_ug_ad_cold_launch", "key_ab_client_ve_plugin_preload", "key_ab_client_video_player_new_ui", "key_ab_client_video_player_new_ui_update", "key_ab_client_video_player_new_ui_v2", "key_dex2opt_exp_above_n", "key_dex2opt_exp_below_n", "key_push_route_opt_exp_v2", "key_scheme_laxin_exp", "low_os_auto_play_enable", "privacy_force_refresh", "recall_groups_opt", "wifi_lte_opt"}, new ExperimentGroup<>("3156741", 0.1D, experiment.contrastGroup()), new ExperimentGroup<>("3156742", 0.1D, experiment.testGroupOne()), new ExperimentGroup<>("3156743", 0.1D, experiment.testGroupTwo()));
    }

    /**
     * Unlike the AboveN variant, this experiment exposes a single testGroup, so only two groups
     * are built.
     */
    private static ClientDataSource getClientDataSource(Dex2OatBelowN experiment) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getClientDataSource", "(Lcom/alvabex/abclient/specific/fps/Dex2OatBelowN;)Lcom/bytedance/dataplatform/client/ClientDataSource;", null, new Object[]{experiment});
            if (result != null) {
                return (ClientDataSource) result.value;
            }
        }

        // Two groups, 0.1 each: contrastGroup and testGroup.
        return new ClientDataSource<>("com.alvabex.abclient.specific.fps.Dex2OatBelowN", 0.0D, "abclient", new String[]{"ab_client_fake_icon_widget_new_user", "ab_client_feed_interaction_old_user_and_digg", "ab_client_follow_in_bottom", "ab_client_ui_25_new_user_dialog_restart", "ab_client_ui_25_old_user_dialog_restart", "coldlaunch_combine_exp", "coldlaunch_combine_exp_newuser", "feed_card_structure_opt", "feed_image_preload", "feed_params_preload", "feed_params_preload_new", "fresco_launch_opt", "image_combine_v1", "is_pad_adapter_enable_test_new", "is_pad_adapter_enable_test_new_v2", "is_pad_adapter_enable_v4", "key_ab_client_auto_play_toast", "key_ab_client_combine_opt", "key_ab_client_combine_opt", "key_ab_client_create_plugin", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt_androidQ", "key_ab_client_first_frame_opt_new_user", "key_ab_client_first_frame_opt_old_user", "key_ab_client_fps_opt", "key_ab_client_immersive_fps_opt", "key_ab_client_new_user_opt", "key_ab_client_new_user_task_opt", "key_ab_client_two_image_pre_render_high", "key_ab_client_two_image_pre_render_low", "key_ab_client_ug_ad_cold_launch", "key_ab_client_ve_plugin_preload", "key_ab_client_video_player_new_ui", "key_ab_client_video_player_new_ui_update", "key_ab_client_video_player_new_ui_v2", "key_dex2opt_exp_above_n", "key_dex2opt_exp_below_n", "key_push_route_opt_exp_v2", "key_scheme_laxin_exp", "low_os_auto_play_enable", "privacy_force_refresh", "recall_groups_opt", "wifi_lte_opt"}, new ExperimentGroup<>("3156719", 0.1D, experiment.contrastGroup()), new ExperimentGroup<>("3156720", 0.1D, experiment.testGroup()));
    }

    /**
     * Data source behind coldLaunchExp and the coldlaunch_combine_exp key.
     */
    private static ClientDataSource getClientDataSource(ColdLaunchCombineExp experiment) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getClientDataSource", "(Lcom/alvabex/abclient/specific/launch/ColdLaunchCombineExp;)Lcom/bytedance/dataplatform/client/ClientDataSource;", null, new Object[]{experiment});
            if (result != null) {
                return (ClientDataSource) result.value;
            }
        }

        // Only two groups here, contrastGroup and allOpenGroup, each with 0.025, the smallest
        // value in this class.
        return new ClientDataSource<>("com.alvabex.abclient.specific.launch.ColdLaunchCombineExp", 0.0D, "abclient", new String[]{"ab_client_fake_icon_widget_new_user", "ab_client_feed_interaction_old_user_and_digg", "ab_client_follow_in_bottom", "ab_client_ui_25_new_user_dialog_restart", "ab_client_ui_25_old_user_dialog_restart", "coldlaunch_combine_exp", "coldlaunch_combine_exp_newuser", "feed_card_structure_opt", "feed_image_preload", "feed_params_preload", "feed_params_preload_new", "fresco_launch_opt", "image_combine_v1", "is_pad_adapter_enable_test_new", "is_pad_adapter_enable_test_new_v2", "is_pad_adapter_enable_v4", "key_ab_client_auto_play_toast", "key_ab_client_combine_opt", "key_ab_client_combine_opt", "key_ab_client_create_plugin", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt_androidQ", "key_ab_client_first_frame_opt_new_user", "key_ab_client_first_frame_opt_old_user", "key_ab_client_fps_opt", "key_ab_client_immersive_fps_opt", "key_ab_client_new_user_opt", "key_ab_client_new_user_task_opt", "key_ab_client_two_image_pre_render_high", "key_ab_client_two_image_pre_render_low", "key_ab_client_ug_ad_cold_launch", "key_ab_client_ve_plugin_preload", "key_ab_client_video_player_new_ui", "key_ab_client_video_player_new_ui_update", "key_ab_client_video_player_new_ui_v2", "key_dex2opt_exp_above_n", "key_dex2opt_exp_below_n", "key_push_route_opt_exp_v2", "key_scheme_laxin_exp", "low_os_auto_play_enable", "privacy_force_refresh", "recall_groups_opt", "wifi_lte_opt"}, new ExperimentGroup<>("3194400", 0.025D, experiment.contrastGroup()), new ExperimentGroup<>("3194401", 0.025D, experiment.allOpenGroup()));
    }

    /**
     * Data source behind coldLaunchExpNewUser; its experiment has a third preloadGroup that the
     * plain cold launch experiment lacks.
     */
    private static ClientDataSource getClientDataSource(ColdLaunchCombineExpNewUser experiment) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getClientDataSource", "(Lcom/alvabex/abclient/specific/launch/ColdLaunchCombineExpNewUser;)Lcom/bytedance/dataplatform/client/ClientDataSource;", null, new Object[]{experiment});
            if (result != null) {
                return (ClientDataSource) result.value;
            }
        }

        // Three groups at 0.25 each, taken from contrastGroup, testGroup and preloadGroup, in that
        // order.
        return new ClientDataSource<>("com.alvabex.abclient.specific.launch.ColdLaunchCombineExpNewUser", 0.0D, "abclient", new String[]{"ab_client_fake_icon_widget_new_user", "ab_client_feed_interaction_old_user_and_digg", "ab_client_follow_in_bottom", "ab_client_ui_25_new_user_dialog_restart", "ab_client_ui_25_old_user_dialog_restart", "coldlaunch_combine_exp", "coldlaunch_combine_exp_newuser", "feed_card_structure_opt", "feed_image_preload", "feed_params_preload", "feed_params_preload_new", "fresco_launch_opt", "image_combine_v1", "is_pad_adapter_enable_test_new", "is_pad_adapter_enable_test_new_v2", "is_pad_adapter_enable_v4", "key_ab_client_auto_play_toast", "key_ab_client_combine_opt", "key_ab_client_combine_opt", "key_ab_client_create_plugin", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt_androidQ", "key_ab_client_first_frame_opt_new_user", "key_ab_client_first_frame_opt_old_user", "key_ab_client_fps_opt", "key_ab_client_immersive_fps_opt", "key_ab_client_new_user_opt", "key_ab_client_new_user_task_opt", "key_ab_client_two_image_pre_render_high", "key_ab_client_two_image_pre_render_low", "key_ab_client_ug_ad_cold_launch", "key_ab_client_ve_plugin_preload", "key_ab_client_video_player_new_ui", "key_ab_client_video_player_new_ui_update", "key_ab_client_video_player_new_ui_v2", "key_dex2opt_exp_above_n", "key_dex2opt_exp_below_n", "key_push_route_opt_exp_v2", "key_scheme_laxin_exp", "low_os_auto_play_enable", "privacy_force_refresh", "recall_groups_opt", "wifi_lte_opt"}, new ExperimentGroup<>("3228299", 0.25D, experiment.contrastGroup()), new ExperimentGroup<>("3228300", 0.25D, experiment.testGroup()), new ExperimentGroup<>("3228301", 0.25D, experiment.preloadGroup()));
    }

    /**
     * Data source for the WifiLteExp experiment, read by wifiLteOpt under key wifi_lte_opt.
     */
    private static ClientDataSource getClientDataSource(WifiLteExp experiment) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getClientDataSource", "(Lcom/alvabex/abclient/specific/network/WifiLteExp;)Lcom/bytedance/dataplatform/client/ClientDataSource;", null, new Object[]{experiment});
            if (result != null) {
                return (ClientDataSource) result.value;
            }
        }

        // Groups come from contrastGroup, optGroup and optWithOutTTNETGroup, each with 0.03; the
        // group identifiers are literal strings rather than values taken from the experiment
        // object.
        return new ClientDataSource<>("com.alvabex.abclient.specific.network.WifiLteExp", 0.0D, "abclient", new String[]{"ab_client_fake_icon_widget_new_user", "ab_client_feed_interaction_old_user_and_digg", "ab_client_follow_in_bottom", "ab_client_ui_25_new_user_dialog_restart", "ab_client_ui_25_old_user_dialog_restart", "coldlaunch_combine_exp", "coldlaunch_combine_exp_newuser", "feed_card_structure_opt", "feed_image_preload", "feed_params_preload", "feed_params_preload_new", "fresco_launch_opt", "image_combine_v1", "is_pad_adapter_enable_test_new", "is_pad_adapter_enable_test_new_v2", "is_pad_adapter_enable_v4", "key_ab_client_auto_play_toast", "key_ab_client_combine_opt", "key_ab_client_combine_opt", "key_ab_client_create_plugin", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt_androidQ", "key_ab_client_first_frame_opt_new_user", "key_ab_client_first_frame_opt_old_user", "key_ab_client_fps_opt", "key_ab_client_immersive_fps_opt", "key_ab_client_new_user_opt", "key_ab_client_new_user_task_opt", "key_ab_client_two_image_pre_render_high", "key_ab_client_two_image_pre_render_low", "key_ab_client_ug_ad_cold_launch", "key_ab_client_ve_plugin_preload", "key_ab_client_video_player_new_ui", "key_ab_client_video_player_new_ui_update", "key_ab_client_video_player_new_ui_v2", "key_dex2opt_exp_above_n", "key_dex2opt_exp_below_n", "key_push_route_opt_exp_v2", "key_scheme_laxin_exp", "low_os_auto_play_enable", "privacy_force_refresh", "recall_groups_opt", "wifi_lte_opt"}, new ExperimentGroup<>("3087679", 0.03D, experiment.contrastGroup()), new ExperimentGroup<>("3087680", 0.03D, experiment.optGroup()), new ExperimentGroup<>("3087681", 0.03D, experiment.optWithOutTTNETGroup()));
    }

    /**
     * Data source for PadAdapterExperimentNew, which getPadAdapterTypeV4 pairs with key
     * is_pad_adapter_enable_v4; the method names do not line up, so go by the argument type.
     */
    private static ClientDataSource getClientDataSource(PadAdapterExperimentNew experiment) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getClientDataSource", "(Lcom/alvabex/abclient/specific/pad/PadAdapterExperimentNew;)Lcom/bytedance/dataplatform/client/ClientDataSource;", null, new Object[]{experiment});
            if (result != null) {
                return (ClientDataSource) result.value;
            }
        }

        // Pad experiments build their groups from verticalGroup, horizontalRecommendEntryGroup and
        // horizontalChannelEntryGroup rather than contrast and test groups; each gets 0.333.
        return new ClientDataSource<>("com.alvabex.abclient.specific.pad.PadAdapterExperimentNew", 0.0D, "abclient", new String[]{"ab_client_fake_icon_widget_new_user", "ab_client_feed_interaction_old_user_and_digg", "ab_client_follow_in_bottom", "ab_client_ui_25_new_user_dialog_restart", "ab_client_ui_25_old_user_dialog_restart", "coldlaunch_combine_exp", "coldlaunch_combine_exp_newuser", "feed_card_structure_opt", "feed_image_preload", "feed_params_preload", "feed_params_preload_new", "fresco_launch_opt", "image_combine_v1", "is_pad_adapter_enable_test_new", "is_pad_adapter_enable_test_new_v2", "is_pad_adapter_enable_v4", "key_ab_client_auto_play_toast", "key_ab_client_combine_opt", "key_ab_client_combine_opt", "key_ab_client_create_plugin", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt_androidQ", "key_ab_client_first_frame_opt_new_user", "key_ab_client_first_frame_opt_old_user", "key_ab_client_fps_opt", "key_ab_client_immersive_fps_opt", "key_ab_client_new_user_opt", "key_ab_client_new_user_task_opt", "key_ab_client_two_image_pre_render_high", "key_ab_client_two_image_pre_render_low", "key_ab_client_ug_ad_cold_launch", "key_ab_client_ve_plugin_preload", "key_ab_client_video_player_new_ui", "key_ab_client_video_player_new_ui_update", "key_ab_client_video_player_new_ui_v2", "key_dex2opt_exp_above_n", "key_dex2opt_exp_below_n", "key_push_route_opt_exp_v2", "key_scheme_laxin_exp", "low_os_auto_play_enable", "privacy_force_refresh", "recall_groups_opt", "wifi_lte_opt"}, new ExperimentGroup<>("3293994", 0.333D, experiment.verticalGroup()), new ExperimentGroup<>("3293995", 0.333D, experiment.horizontalRecommendEntryGroup()), new ExperimentGroup<>("3293996", 0.333D, experiment.horizontalChannelEntryGroup()));
    }

    /**
     * Same group methods as PadAdapterExperimentNew, but with its own class name and group
     * identifiers; used by getPadAdapterTypeTestNew.
     */
    private static ClientDataSource getClientDataSource(PadAdapterExperimentTestNew experiment) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getClientDataSource", "(Lcom/alvabex/abclient/specific/pad/PadAdapterExperimentTestNew;)Lcom/bytedance/dataplatform/client/ClientDataSource;", null, new Object[]{experiment});
            if (result != null) {
                return (ClientDataSource) result.value;
            }
        }

        // Three layout groups at 0.333 each, keyed by this experiment's own identifiers.
        return new ClientDataSource<>("com.alvabex.abclient.specific.pad.PadAdapterExperimentTestNew", 0.0D, "abclient", new String[]{"ab_client_fake_icon_widget_new_user", "ab_client_feed_interaction_old_user_and_digg", "ab_client_follow_in_bottom", "ab_client_ui_25_new_user_dialog_restart", "ab_client_ui_25_old_user_dialog_restart", "coldlaunch_combine_exp", "coldlaunch_combine_exp_newuser", "feed_card_structure_opt", "feed_image_preload", "feed_params_preload", "feed_params_preload_new", "fresco_launch_opt", "image_combine_v1", "is_pad_adapter_enable_test_new", "is_pad_adapter_enable_test_new_v2", "is_pad_adapter_enable_v4", "key_ab_client_auto_play_toast", "key_ab_client_combine_opt", "key_ab_client_combine_opt", "key_ab_client_create_plugin", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt_androidQ", "key_ab_client_first_frame_opt_new_user", "key_ab_client_first_frame_opt_old_user", "key_ab_client_fps_opt", "key_ab_client_immersive_fps_opt", "key_ab_client_new_user_opt", "key_ab_client_new_user_task_opt", "key_ab_client_two_image_pre_render_high", "key_ab_client_two_image_pre_render_low", "key_ab_client_ug_ad_cold_launch", "key_ab_client_ve_plugin_preload", "key_ab_client_video_player_new_ui", "key_ab_client_video_player_new_ui_update", "key_ab_client_video_player_new_ui_v2", "key_dex2opt_exp_above_n", "key_dex2opt_exp_below_n", "key_push_route_opt_exp_v2", "key_scheme_laxin_exp", "low_os_auto_play_enable", "privacy_force_refresh", "recall_groups_opt", "wifi_lte_opt"}, new ExperimentGroup<>("3294384", 0.333D, experiment.verticalGroup()), new ExperimentGroup<>("3294385", 0.333D, experiment.horizontalRecommendEntryGroup()), new ExperimentGroup<>("3294386", 0.333D, experiment.horizontalChannelEntryGroup()));
    }

    /**
     * Third pad overload, used by getPadAdapterTypeTestNewV2; only the class name and group
     * identifiers differ from the other two.
     */
    private static ClientDataSource getClientDataSource(PadAdapterExperimentTestNewV2 experiment) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getClientDataSource", "(Lcom/alvabex/abclient/specific/pad/PadAdapterExperimentTestNewV2;)Lcom/bytedance/dataplatform/client/ClientDataSource;", null, new Object[]{experiment});
            if (result != null) {
                return (ClientDataSource) result.value;
            }
        }

        // Group methods and numbers match the other pad overloads; the identifiers are what set
        // this one apart.
        return new ClientDataSource<>("com.alvabex.abclient.specific.pad.PadAdapterExperimentTestNewV2", 0.0D, "abclient", new String[]{"ab_client_fake_icon_widget_new_user", "ab_client_feed_interaction_old_user_and_digg", "ab_client_follow_in_bottom", "ab_client_ui_25_new_user_dialog_restart", "ab_client_ui_25_old_user_dialog_restart", "coldlaunch_combine_exp", "coldlaunch_combine_exp_newuser", "feed_card_structure_opt", "feed_image_preload", "feed_params_preload", "feed_params_preload_new", "fresco_launch_opt", "image_combine_v1", "is_pad_adapter_enable_test_new", "is_pad_adapter_enable_test_new_v2", "is_pad_adapter_enable_v4", "key_ab_client_auto_play_toast", "key_ab_client_combine_opt", "key_ab_client_combine_opt", "key_ab_client_create_plugin", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt_androidQ", "key_ab_client_first_frame_opt_new_user", "key_ab_client_first_frame_opt_old_user", "key_ab_client_fps_opt", "key_ab_client_immersive_fps_opt", "key_ab_client_new_user_opt", "key_ab_client_new_user_task_opt", "key_ab_client_two_image_pre_render_high", "key_ab_client_two_image_pre_render_low", "key_ab_client_ug_ad_cold_launch", "key_ab_client_ve_plugin_preload", "key_ab_client_video_player_new_ui", "key_ab_client_video_player_new_ui_update", "key_ab_client_video_player_new_ui_v2", "key_dex2opt_exp_above_n", "key_dex2opt_exp_below_n", "key_push_route_opt_exp_v2", "key_scheme_laxin_exp", "low_os_auto_play_enable", "privacy_force_refresh", "recall_groups_opt", "wifi_lte_opt"}, new ExperimentGroup<>("3319513", 0.333D, experiment.verticalGroup()), new ExperimentGroup<>("3319514", 0.333D, experiment.horizontalRecommendEntryGroup()), new ExperimentGroup<>("3319515", 0.333D, experiment.horizontalChannelEntryGroup()));
    }

    /**
     * Data source for PrivacyRefreshExperiment, read under key privacy_force_refresh.
     */
    private static ClientDataSource getClientDataSource(PrivacyRefreshExperiment experiment) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getClientDataSource", "(Lcom/alvabex/abclient/specific/privacy/PrivacyRefreshExperiment;)Lcom/bytedance/dataplatform/client/ClientDataSource;", null, new Object[]{experiment});
            if (result != null) {
                return (ClientDataSource) result.value;
            }
        }

        // Three groups at 0.25 each from contrastGroup, testGroupOne and testGroupTwo.
        return new ClientDataSource<>("com.alvabex.abclient.specific.privacy.PrivacyRefreshExperiment", 0.0D, "abclient", new String[]{"ab_client_fake_icon_widget_new_user", "ab_client_feed_interaction_old_user_and_digg", "ab_client_follow_in_bottom", "ab_client_ui_25_new_user_dialog_restart", "ab_client_ui_25_old_user_dialog_restart", "coldlaunch_combine_exp", "coldlaunch_combine_exp_newuser", "feed_card_structure_opt", "feed_image_preload", "feed_params_preload", "feed_params_preload_new", "fresco_launch_opt", "image_combine_v1", "is_pad_adapter_enable_test_new", "is_pad_adapter_enable_test_new_v2", "is_pad_adapter_enable_v4", "key_ab_client_auto_play_toast", "key_ab_client_combine_opt", "key_ab_client_combine_opt", "key_ab_client_create_plugin", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt", "key_ab_client_first_feed_opt_androidQ", "key_ab_client_first_frame_opt_new_user", "key_ab_client_first_frame_opt_old_user", "key_ab_client_fps_opt", "key_ab_client_immersive_fps_opt", "key_ab_client_new_user_opt", "key_ab_client_new_user_task_opt", "key_ab_client_two_image_pre_render_high", "key_ab_client_two_image_pre_render_low", "key_ab_client_ug_ad_cold_launch", "key_ab_client_ve_plugin_preload", "key_ab_client_video_player_new_ui", "key_ab_client_video_player_new_ui_update", "key_ab_client_video_player_new_ui_v2", "key_dex2opt_exp_above_n", "key_dex2opt_exp_below_n", "key_push_route_opt_exp_v2", "key_scheme_laxin_exp", "low_os_auto_play_enable", "privacy_force_refresh", "recall_groups_opt", "wifi_lte_opt"}, new ExperimentGroup<>("2529164", 0.25D, experiment.contrastGroup()), new ExperimentGroup<>("2529165", 0.25D, experiment.testGroupOne()), new ExperimentGroup<>("2529166", 0.25D, experiment.testGroupTwo()));
    }

    /**
     * Reads key_ab_client_combine_opt using the PerformanceCombineExpNew setup. The exposure flag
     * is passed straight through to ExperimentManager; this class does nothing else with it.
     */
    public static Integer PerformanceCombineOptExpNew(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The descriptor (Z)Ljava/lang/Integer; records one boolean parameter and an Integer
            // return; the flag is boxed into the argument array.
            FixerResult result = fixer.fix("PerformanceCombineOptExpNew", "(Z)Ljava/lang/Integer;", null, new Object[]{exposure});
            if (result != null) {
                // A hook result replaces the whole lookup, so ExperimentManager is not consulted
                // on this path.
                return (Integer) result.value;
            }
        }

        // The class token tells getExperimentValue to return an Integer, which matches this
        // method's declared return type.
        Class<Integer> clazz = Integer.class;
        // A new instance on every call; default, stickiness, enable flag and groups are all read
        // from it.
        PerformanceCombineExpNew experiment = new PerformanceCombineExpNew();
        // The experiment is built before getClientDataSource runs, so the call binds to the
        // PerformanceCombineExpNew overload. This experiment's enable flag comes from
        // enabledByDate.
        return ExperimentManager.getExperimentValue("key_ab_client_combine_opt", clazz, experiment.getDefault(), experiment.isSticky(), experiment.enabledByDate(), exposure, getClientDataSource(experiment));
    }

    /**
     * Reads the same key as PerformanceCombineOptExpNew but describes it with
     * PerformanceCombineExpOld, so the two can return different values for one key.
     */
    public static Integer PerformanceCombineOptExpOld(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("PerformanceCombineOptExpOld", "(Z)Ljava/lang/Integer;", null, new Object[]{exposure});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        Class<Integer> clazz = Integer.class;
        PerformanceCombineExpOld experiment = new PerformanceCombineExpOld();
        // The data source comes from the Old overload, whose groups use 0.15 rather than 0.3.
        return ExperimentManager.getExperimentValue("key_ab_client_combine_opt", clazz, experiment.getDefault(), experiment.isSticky(), experiment.enabledByDate(), exposure, getClientDataSource(experiment));
    }

    /**
     * Integer value of coldlaunch_combine_exp, described by ColdLaunchCombineExp.
     */
    public static Integer coldLaunchExp(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("coldLaunchExp", "(Z)Ljava/lang/Integer;", null, new Object[]{exposure});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        Class<Integer> clazz = Integer.class;
        ColdLaunchCombineExp experiment = new ColdLaunchCombineExp();
        // The enable flag comes from enabledByDate, as in the combine and network lookups; the
        // new-user variant below uses isEnable instead.
        return ExperimentManager.getExperimentValue("coldlaunch_combine_exp", clazz, experiment.getDefault(), experiment.isSticky(), experiment.enabledByDate(), exposure, getClientDataSource(experiment));
    }

    /**
     * Integer value of coldlaunch_combine_exp_newuser, described by ColdLaunchCombineExpNewUser
     * with its three groups.
     */
    public static Integer coldLaunchExpNewUser(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("coldLaunchExpNewUser", "(Z)Ljava/lang/Integer;", null, new Object[]{exposure});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        Class<Integer> clazz = Integer.class;
        ColdLaunchCombineExpNewUser experiment = new ColdLaunchCombineExpNewUser();
        // The enable flag here comes from isEnable, not enabledByDate.
        return ExperimentManager.getExperimentValue("coldlaunch_combine_exp_newuser", clazz, experiment.getDefault(), experiment.isSticky(), experiment.isEnable(), exposure, getClientDataSource(experiment));
    }

    /**
     * Integer value of key_dex2opt_exp_above_n, described by Dex2OatAboveN.
     */
    public static Integer getDex2OatExpAboveNType(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDex2OatExpAboveNType", "(Z)Ljava/lang/Integer;", null, new Object[]{exposure});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        Class<Integer> clazz = Integer.class;
        Dex2OatAboveN experiment = new Dex2OatAboveN();
        // The enable flag comes from isEnable; the data source has three groups.
        return ExperimentManager.getExperimentValue("key_dex2opt_exp_above_n", clazz, experiment.getDefault(), experiment.isSticky(), experiment.isEnable(), exposure, getClientDataSource(experiment));
    }

    /**
     * Counterpart for key_dex2opt_exp_below_n, whose experiment defines only two groups.
     */
    public static Integer getDex2OatExpBelowNType(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDex2OatExpBelowNType", "(Z)Ljava/lang/Integer;", null, new Object[]{exposure});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        Class<Integer> clazz = Integer.class;
        Dex2OatBelowN experiment = new Dex2OatBelowN();
        // Same call shape as the AboveN lookup; only the key and the experiment type differ.
        return ExperimentManager.getExperimentValue("key_dex2opt_exp_below_n", clazz, experiment.getDefault(), experiment.isSticky(), experiment.isEnable(), exposure, getClientDataSource(experiment));
    }

    /**
     * Integer value of is_pad_adapter_enable_test_new, described by PadAdapterExperimentTestNew.
     */
    public static Integer getPadAdapterTypeTestNew(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPadAdapterTypeTestNew", "(Z)Ljava/lang/Integer;", null, new Object[]{exposure});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        Class<Integer> clazz = Integer.class;
        PadAdapterExperimentTestNew experiment = new PadAdapterExperimentTestNew();
        // Pad experiments expose their enable flag through enabled(), not isEnable or
        // enabledByDate.
        return ExperimentManager.getExperimentValue("is_pad_adapter_enable_test_new", clazz, experiment.getDefault(), experiment.isSticky(), experiment.enabled(), exposure, getClientDataSource(experiment));
    }

    /**
     * Integer value of is_pad_adapter_enable_test_new_v2, described by
     * PadAdapterExperimentTestNewV2.
     */
    public static Integer getPadAdapterTypeTestNewV2(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPadAdapterTypeTestNewV2", "(Z)Ljava/lang/Integer;", null, new Object[]{exposure});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        Class<Integer> clazz = Integer.class;
        PadAdapterExperimentTestNewV2 experiment = new PadAdapterExperimentTestNewV2();
        // Follows the same pattern as the other pad lookups, using enabled() for the enable flag.
        return ExperimentManager.getExperimentValue("is_pad_adapter_enable_test_new_v2", clazz, experiment.getDefault(), experiment.isSticky(), experiment.enabled(), exposure, getClientDataSource(experiment));
    }

    /**
     * Despite the V4 name, this builds PadAdapterExperimentNew, whose overload supplies the data
     * source for is_pad_adapter_enable_v4.
     */
    public static Integer getPadAdapterTypeV4(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPadAdapterTypeV4", "(Z)Ljava/lang/Integer;", null, new Object[]{exposure});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        Class<Integer> clazz = Integer.class;
        PadAdapterExperimentNew experiment = new PadAdapterExperimentNew();
        // The key string and the experiment type are chosen independently; changing one does not
        // update the other.
        return ExperimentManager.getExperimentValue("is_pad_adapter_enable_v4", clazz, experiment.getDefault(), experiment.isSticky(), experiment.enabled(), exposure, getClientDataSource(experiment));
    }

    /**
     * The only Boolean lookup here, and the only one with no experiment class of its own. Its
     * default, stickiness and enable flag come from SpecificDefaultSettings.
     */
    public static Boolean isBgpV2Enable(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isBgpV2Enable", "(Z)Ljava/lang/Boolean;", null, new Object[]{exposure});
            if (result != null) {
                return (Boolean) result.value;
            }
        }

        // Boolean.class makes getExperimentValue return a Boolean to match the declared type.
        Class<Boolean> clazz = Boolean.class;
        // Used only for getDefault, isSticky and isEnable; no getClientDataSource overload accepts
        // this type.
        SpecificDefaultSettings settings = new SpecificDefaultSettings();
        // this setting has no client-side data source
        return ExperimentManager.getExperimentValue("ab_client_background_play_v2_server_enabled", clazz, settings.getDefault(), settings.isSticky(), settings.isEnable(), exposure, null);
    }

    /**
     * Integer value of privacy_force_refresh, described by PrivacyRefreshExperiment.
     */
    public static Integer privacyForceRefresh(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("privacyForceRefresh", "(Z)Ljava/lang/Integer;", null, new Object[]{exposure});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        Class<Integer> clazz = Integer.class;
        PrivacyRefreshExperiment experiment = new PrivacyRefreshExperiment();
        // The enable flag comes from isEnable; the data source holds three groups at 0.25 each.
        return ExperimentManager.getExperimentValue("privacy_force_refresh", clazz, experiment.getDefault(), experiment.isSticky(), experiment.isEnable(), exposure, getClientDataSource(experiment));
    }

    /**
     * Integer value of wifi_lte_opt, described by WifiLteExp.
     */
    public static Integer wifiLteOpt(boolean exposure) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("wifiLteOpt", "(Z)Ljava/lang/Integer;", null, new Object[]{exposure});
            if (result != null) {
                return (Integer) result.value;
            }
        }

        Class<Integer> clazz = Integer.class;
        WifiLteExp experiment = new WifiLteExp();
        // The enable flag comes from enabledByDate; the groups come from contrastGroup, optGroup
        // and optWithOutTTNETGroup.
        return ExperimentManager.getExperimentValue("wifi_lte_opt", clazz, experiment.getDefault(), experiment.isSticky(), experiment.enabledByDate(), exposure, getClientDataSource(experiment));
    }
}
