package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.norverio.connection.net.aio3.upload_setting.UploadSettingViewModel;
import com.norverio.connection.net.mppt_scan.NetMpptGlobalScanViewModel;
import com.norverio.connection.net.parallel.NetStoreParallelViewModel;
import com.norverio.connection.net.parallel_meter.NetParallelAndMeterSetViewModel;
import com.norverio.connection.net.us.NetRemoteConfig;
import com.norverio.connection.net.us.workmode.NetUsWorkModeViewModel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stubs.cloud.CloudStandIn;
import stubs.cloud.NetFunRoutes;
import stubs.cloud.RemoteRoutes;

/** The AIO3 module's data-upload setting, a storage inverter's parallel settings and work mode through the cloud, with the app's own view model, against a fresh cloud
 *  stand-in each. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = NoTerminate.class)
public class CloudUploadParallelWorkModeTest {
    private CloudStandIn cloud;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn().start();
        host = new Host(cloud, new PrintStream(out, true));
        host.pointAtCloud();
        host.launch();
        steps("wait", "tap tv_done", "wait", "item viewpager_splash 2", "tap btn_guide_start_experience", "wait",
                "type et_username " + CloudStandIn.ACCOUNT, "type et_password " + CloudStandIn.PASSWORD, "tap btn_login", "wait",
                "tap tv_cancel");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private String steps(String... lines) {
        out.reset();
        for (String line : lines) host.step(line);
        return out.toString();
    }

    @Test
    public void aio3UploadSettingIsReadSavedAndReadBackAndAnUnlinkedModuleIsRefused() {
        UploadSettingViewModel vm = new ViewModelProvider((FragmentActivity) host.top()).get(UploadSettingViewModel.class);
        vm.getDataFromNet(NetFunRoutes.AIO3_SN);
        steps("wait");
        assertEquals("1", vm.getDataModel().uploadEnable.getValue());
        vm.getDataModel().uploadEnable.setValue("0");
        vm.saveDataToNet(NetFunRoutes.AIO3_SN);
        assertTrue(steps("wait").contains("toast: Set successfully"));
        vm.getDataModel().uploadEnable.setValue("1");
        vm.getDataFromNet(NetFunRoutes.AIO3_SN);
        steps("wait");
        assertEquals("0", vm.getDataModel().uploadEnable.getValue());
        vm.getDataFromNet("A3M999999A00000");
        String refused = steps("wait");
        assertTrue(refused, refused.contains("toast: " + RemoteRoutes.NOT_LINKED));
    }

    @Test
    public void cloudChoiceOfTheAio3ModuleLeadsToItsUploadSettingFromTheCloud() {
        steps("item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net", "type et_sn_code " + NetFunRoutes.AIO3_SN,
                "tap bnt_save", "wait", "back", "wait", "start com.norverio.connection.net.aio3.NetMainMenuAio3Activity", "wait");
        String page = Host.lastScreen(steps("item recyclerView_list 0", "wait"));
        assertTrue(page, page.contains("fragments: UploadSettingFragment") && page.contains("tv_select (AppCompatTextView) \"Upload\""));
    }

    @Test
    public void parallelSettingsAndMeterConnectionAreSavedAndReadBackAndMistakesAreRefused() {
        String sn = "H2S100102A001001", menu = NetRemoteConfig.MENU_ID_PARALLEL;
        NetStoreParallelViewModel vm = new ViewModelProvider((FragmentActivity) host.top()).get(NetStoreParallelViewModel.class);
        vm.getDataFromNet(sn, menu);
        steps("wait");
        assertTrue(!vm.getDataModel().isParallel());
        vm.getDataModel().parallelMode.setValue("1");
        vm.getDataModel().parallelNumber.setValue("3");
        vm.getDataModel().parallelId.setValue("2");
        // Fewer inverters than the ID allows: the app takes the ID back to 0.
        vm.setParallelNumber("2");
        assertEquals("0", vm.getDataModel().parallelId.getValue());
        vm.getDataModel().parallelId.setValue("1");
        vm.saveDataToNet(sn, menu);
        assertTrue(steps("wait").contains("toast: Set successfully"));
        vm.getDataModel().parallelId.setValue("5");
        vm.saveDataToNet(sn, menu);
        String refused = steps("wait");
        assertTrue(refused, refused.contains("toast: " + NetFunRoutes.PARALLEL_ID_OUT));
        vm.getDataFromNet(sn, menu);
        steps("wait");
        assertEquals("2", vm.getDataModel().parallelNumber.getValue());
        assertEquals("1", vm.getDataModel().parallelId.getValue());
        // The parallel and meter page reads the same parallel mode; in parallel "No meter" is refused.
        NetParallelAndMeterSetViewModel meter = new ViewModelProvider((FragmentActivity) host.top()).get(NetParallelAndMeterSetViewModel.class);
        meter.getDataFromNet(sn);
        steps("wait");
        assertEquals("1", meter.getDataModel().parallelMode.getValue());
        meter.getDataModel().meterType.setValue("0");
        meter.saveDataToNet(sn);
        assertTrue(steps("wait").contains("toast: " + NetFunRoutes.PARALLEL_NEEDS_METER));
        meter.getDataModel().meterType.setValue("2");
        meter.saveDataToNet(sn);
        assertTrue(steps("wait").contains("toast: Set successfully"));
        meter.getDataFromNet(sn);
        steps("wait");
        assertEquals("2", meter.getDataModel().meterType.getValue());
    }

    @Test
    public void workModeIsSavedAndReadBackAndAReserveSocOutOfRangeIsRefused() {
        String sn = "H2S100102A001001", menu = NetRemoteConfig.MENU_ID_US_WORK_MODE;
        NetUsWorkModeViewModel vm = new ViewModelProvider((FragmentActivity) host.top()).get(NetUsWorkModeViewModel.class);
        vm.getDataFromNet(sn, menu);
        steps("wait");
        assertEquals("0", vm.getDataModel().workMode.getValue());
        assertEquals("20", vm.getDataModel().reserveSoc.getValue());
        assertEquals(3, vm.getDataModel().workMode.getValueList().size());
        vm.getDataModel().workMode.setValue("2");
        vm.getDataModel().reserveSoc.setValue("35");
        vm.saveDataToNet(sn, menu);
        assertTrue(steps("wait").contains("toast: Set successfully"));
        vm.getDataModel().reserveSoc.setValue("5");
        // The page's row refuses 5 % with the device's range before the save; the cloud refuses it too.
        assertTrue(!vm.getDataModel().reserveSoc.toHomeEditNumItem().checkData());
        vm.saveDataToNet(sn, menu);
        String refused = steps("wait");
        assertTrue(refused, refused.contains("toast: The reserve SOC must be between 10 and 100 %"));
        vm.getDataFromNet(sn, menu);
        steps("wait");
        assertEquals("2", vm.getDataModel().workMode.getValue());
        assertEquals("35", vm.getDataModel().reserveSoc.getValue());
    }

    @Test
    public void remoteMenusDeviceInformationShowsTheCloudsDataAndAnEmptyRecordListSaysSo() {
        steps("item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net",
                "type et_sn_code " + RemoteRoutes.OLDER_SN, "tap bnt_save", "wait");
        String info = Host.lastScreen(steps("item recyclerView_list 0", "wait"));
        assertTrue(info, info.contains("== NetBasicInfoActivity") && info.contains("\"Display board version\"")
                && info.contains("\"V1.104\""));
        String energy = Host.lastScreen(steps("item tabLayout 2", "wait"));
        assertTrue(energy, energy.contains("tv_e_today") && energy.contains("kWh\""));
        // The grid inverter's plant has no alarms: the record tab says there is nothing more.
        assertTrue(steps("item tabLayout 3", "wait").contains("toast: No more records"));
    }

    @Test
    public void mpptScanIsSwitchedOnWithAnIntervalInRangeAndAShortOneIsRefused() {
        String sn = RemoteRoutes.OLDER_SN, menu = NetRemoteConfig.MENU_ID_MPPT_SCAN;
        NetMpptGlobalScanViewModel vm = new ViewModelProvider((FragmentActivity) host.top()).get(NetMpptGlobalScanViewModel.class);
        vm.getDataFromNet(sn, menu);
        steps("wait");
        assertTrue(!vm.getDataModel().isEnable());
        vm.getDataModel().enable.setValue("1");
        vm.getDataModel().scanIntervalTime.setValue("5");
        // The page's row refuses 5 minutes before the save; the cloud refuses it too.
        assertTrue(!vm.getDataModel().scanIntervalTime.toHomeEditNumItem().checkData());
        vm.saveDataToNet(sn, menu);
        assertTrue(steps("wait").contains("toast: " + NetFunRoutes.SCAN_INTERVAL_OUT));
        vm.getDataModel().scanIntervalTime.setValue("30");
        vm.saveDataToNet(sn, menu);
        assertTrue(steps("wait").contains("toast: Set successfully"));
        vm.getDataFromNet(sn, menu);
        steps("wait");
        assertTrue(vm.getDataModel().isEnable());
        assertEquals("30", vm.getDataModel().scanIntervalTime.getValue());
    }

    @Test
    public void remoteMenuRowOpensTheFunctionScreenWhoseMpptScanPageRefusesAShortIntervalAndSavesAGoodOne() {
        steps("item view_pager 2", "wait", "tap layout_user_remotely", "wait", "tap bnt_net", "type et_sn_code H2S100102A001001",
                "tap bnt_save", "wait", "start com.norverio.connection.net.activity.NetMenuListActivity", "wait");
        String page = Host.lastScreen(steps("item recyclerView_list 5", "wait"));
        assertTrue(page, page.contains("== NetFunDetailActivity  fragments: NetMpptGlobalScanFragment") && page.contains("\"Off\""));
        String refused = steps("tap layout_select", "wait", "item select_dialog_listview 0", "wait", "type et_content 5", "tap tv_end", "wait");
        assertTrue(refused, refused.contains("toast: Scan interval: enter a value from 10 to 480"));
        assertTrue(steps("sleep 1", "type et_content 30", "tap tv_end", "wait").contains("toast: Set successfully"));
        page = Host.lastScreen(steps("back", "wait", "item recyclerView_list 5", "wait"));
        assertTrue(page, page.contains("\"On\"") && page.contains("et_content (MyLimitEditText) \"30\""));
    }
}
