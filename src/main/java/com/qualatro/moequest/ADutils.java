/*
 * Decides from the current hour whether ads may show, swaps the opening-ad ID for night hours, and
 * detects a VPN with a persisted result. isEffectiveTime picks its hour bounds by matching
 * appChannel against hw, vi, op and xm. All of it is public static state that any class may change
 * at run time.
 */
package com.qualatro.moequest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.qualatro.moequest.utils.SPUtil;

import java.util.Calendar;

public class ADutils {
    public static String appChannel = "hw";
    public static String appChannelCode = "1";
    public static String appVersion = "44";
    /**
     * These keys are built once at class load, after appVersion and appChannel: with the defaults
     * this gives "44hwy". Changing appChannel later does not rebuild them.
     */
    public static String kaipingcy = appVersion+appChannel+"y";
    public static String kaiping = appVersion+appChannel+"k";
    public static String chaping = appVersion+appChannel+"c";
    public static String banner = appVersion+appChannel+"b";
    public static String jili = appVersion+appChannel+"j";
    public static String kaipingcytime = "kaipingcytime";

    public static int hwWhour = 0;
    public static int hwZhour = 0;

    public static boolean showad(String placement) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (isEffectiveTime(hour)){//只做时间判断
            return true;
        }else{
            return false;
        }

    }

    /**
     * Returns true when hour lies outside the closed range Zhour..Whour, and an unmatched channel
     * keeps both at 0. With Whour 22 and Zhour 7, hours 23 and 0 to 6 pass; with all bounds 0,
     * every hour but 0 passes.
     */
    public static boolean isEffectiveTime(int hour) {
        int Whour = 0;
        int Zhour = 0;

        if (appChannel.equals("hw")){
            Whour = hwWhour;
            Zhour =hwZhour;
        }else if (appChannel.equals("vi")){
            Whour = viWhour;
            Zhour =viZhour;
        }else if (appChannel.equals("op")){
            Whour = opWhour;
            Zhour = opZhour;
        }else if (appChannel.equals("xm")){
            Whour = xmWhour;
            Zhour = xmZhour;
        }
        if (hour > Whour||hour < Zhour){
            return true;
        }else{
            return false;
        }
    }

    public static int PbresultCode = 0;

    public static void showkhdAD() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Only from 23:00 to 06:59 is KAD switched. Other hours leave KAD unchanged, so a night
        // switch stays in place.
        if (hour > 22||hour < 7){
           MoeQuestApp.KAD = MoeQuestApp.TOUTIAO_APP_KADCY;
        }
    }

    public static int viWhour = 0;
    public static int viZhour = 0;

    public static int opWhour = 0;
    public static int opZhour = 0;

    public static int xmWhour = 0;
    public static int xmZhour = 0;

    public static boolean isVpnConnected(Context context) {
        // Any nonzero stored flag returns true without querying the system. The flag is set to 1
        // the first time a VPN transport is seen.
        int vpnconnected = (int)SPUtil.get(context,"vpnconnected",0);
        if (vpnconnected ==0){
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            final Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                if (capabilities == null) {
                    continue;
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    SPUtil.put(context,"vpnconnected",1);
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static int isshowchaping = 0;
    public static int isshowchapinghd = 0;
    public static int showchapinghdtime = 0;

    public static int isshowbanner = 0;
    public static int isshowjili = 0;


}
