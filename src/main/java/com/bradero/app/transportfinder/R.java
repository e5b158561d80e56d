package com.bradero.app.transportfinder;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int call_btn=0x7f020000;
        public static final int close=0x7f020001;
        public static final int dubai=0x7f020002;
        public static final int dubai_main_page=0x7f020003;
        public static final int end_park=0x7f020004;
        public static final int facebook_icon=0x7f020005;
        public static final int four=0x7f020006;
        public static final int fourpress=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int linked_in=0x7f020009;
        public static final int location_main_page=0x7f02000a;
        public static final int main_splash=0x7f02000b;
        public static final int marker=0x7f02000c;
        public static final int metro_end=0x7f02000d;
        public static final int metro_start=0x7f02000e;
        public static final int one=0x7f02000f;
        public static final int p_four=0x7f020010;
        public static final int p_one=0x7f020011;
        public static final int p_tfour=0x7f020012;
        public static final int p_two=0x7f020013;
        public static final int park_payment=0x7f020014;
        public static final int park_register=0x7f020015;
        public static final int park_save=0x7f020016;
        public static final int parking_main_page=0x7f020017;
        public static final int settings=0x7f020018;
        public static final int start_park=0x7f020019;
        public static final int taxi=0x7f02001a;
        public static final int taxi_end=0x7f02001b;
        public static final int taxi_main_page=0x7f02001c;
        public static final int taxi_sms=0x7f02001d;
        public static final int tfour=0x7f02001e;
        public static final int train=0x7f02001f;
        public static final int twitter=0x7f020020;
        public static final int two=0x7f020021;
    }
    public static final class id {
        public static final int edit_parkStart=0x7f060000;
        public static final int edit_parkingCarName=0x7f060003;
        public static final int edit_parkingCarRegisterationNumber=0x7f060008;
        public static final int edit_parkingEnd=0x7f060001;
        public static final int edit_parkingSaveBtn=0x7f060006;
        public static final int imageView1=0x7f06001b;
        public static final int imageView2=0x7f06001d;
        public static final int mainMenuBus=0x7f06000f;
        public static final int mainMenuExtra=0x7f060011;
        public static final int mainMenuFacebook=0x7f060013;
        public static final int mainMenuLinkedIn=0x7f060014;
        public static final int mainMenuLocation=0x7f060010;
        public static final int mainMenuStation=0x7f06000d;
        public static final int mainMenuTaxi=0x7f06000e;
        public static final int mainMenuTwitter=0x7f060012;
        public static final int mainParkingTimeTwentyFour=0x7f060029;
        public static final int mainParkingTime_four=0x7f060028;
        public static final int mainParkingTime_one=0x7f060026;
        public static final int mainParkingTime_two=0x7f060027;
        public static final int main_ParkStart=0x7f060021;
        public static final int main_ParkingCarName=0x7f060023;
        public static final int main_ParkingCarRegisterationNumber=0x7f060025;
        public static final int main_ParkingEnd=0x7f060022;
        public static final int main_ParkingSaveBtn=0x7f060024;
        public static final int mapview=0x7f06000b;
        public static final int menuEdit=0x7f06003b;
        public static final int metroEnd=0x7f060016;
        public static final int metroFacebook=0x7f06001f;
        public static final int metroLinkedIn=0x7f060020;
        public static final int metroMap=0x7f060018;
        public static final int metroMapLayout=0x7f060017;
        public static final int metroName=0x7f060019;
        public static final int metroStation_one=0x7f06001a;
        public static final int metroStation_two=0x7f06001c;
        public static final int metroTopView=0x7f060015;
        public static final int metroTwitter=0x7f06001e;
        public static final int parkStart=0x7f06002d;
        public static final int parkingCarName=0x7f06002f;
        public static final int parkingCarRegisterationNumber=0x7f060031;
        public static final int parkingEnd=0x7f06002e;
        public static final int parkingFacebook=0x7f06002b;
        public static final int parkingLinkedIn=0x7f06002c;
        public static final int parkingSaveBtn=0x7f060030;
        public static final int parkingTwitter=0x7f06002a;
        public static final int splashPageLayout=0x7f06000c;
        public static final int taxiChooseLocation=0x7f060035;
        public static final int taxiChooseTheArea=0x7f060036;
        public static final int taxiEnd=0x7f060033;
        public static final int taxiFacebook=0x7f060039;
        public static final int taxiLinkedIn=0x7f06003a;
        public static final int taxiPhoneCall=0x7f060034;
        public static final int taxiSms=0x7f060037;
        public static final int taxiTopView=0x7f060032;
        public static final int taxiTwitter=0x7f060038;
        public static final int taxiwhitePage=0x7f060002;
        public static final int textView1=0x7f060005;
        public static final int textView2=0x7f06000a;
        public static final int textView3=0x7f060007;
        public static final int textView4=0x7f060004;
        public static final int textView5=0x7f060009;
    }
    public static final class layout {
        public static final int edit_parking=0x7f030000;
        public static final int location=0x7f030001;
        public static final int main=0x7f030002;
        public static final int main_menu=0x7f030003;
        public static final int metro=0x7f030004;
        public static final int parking=0x7f030005;
        public static final int startup_parking=0x7f030006;
        public static final int taxi_controller=0x7f030007;
    }
    public static final class menu {
        public static final int main_menu=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int sms_to_park=0x7f040002;
        public static final int sms_to_taxi=0x7f040003;
    }
}
