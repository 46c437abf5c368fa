package iec.touchxtreme.en.hd;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int back320=0x7f020001;
        public static final int back400=0x7f020002;
        public static final int back480=0x7f020003;
        public static final int back800=0x7f020004;
        public static final int back854=0x7f020005;
        public static final int cards320=0x7f020006;
        public static final int cards400=0x7f020007;
        public static final int cards480=0x7f020008;
        public static final int cards800=0x7f020009;
        public static final int clock=0x7f02000a;
        public static final int exit=0x7f02000b;
        public static final int hidearrow=0x7f02000c;
        public static final int icon=0x7f02000d;
        public static final int loadback320=0x7f02000e;
        public static final int loadback400=0x7f02000f;
        public static final int loadback480=0x7f020010;
        public static final int loadback800=0x7f020011;
        public static final int loadback854=0x7f020012;
        public static final int loadstr=0x7f020013;
        public static final int logo1=0x7f020014;
        public static final int logo2=0x7f020015;
        public static final int mainback320=0x7f020016;
        public static final int mainback400=0x7f020017;
        public static final int mainback480=0x7f020018;
        public static final int mainback800=0x7f020019;
        public static final int mainback854=0x7f02001a;
        public static final int mba=0x7f02001b;
        public static final int menustr=0x7f02001c;
        public static final int mode=0x7f02001d;
        public static final int modeback1320=0x7f02001e;
        public static final int modeback1400=0x7f02001f;
        public static final int modeback1480=0x7f020020;
        public static final int modeback1800=0x7f020021;
        public static final int modeback1854=0x7f020022;
        public static final int modeback2320=0x7f020023;
        public static final int modeback2400=0x7f020024;
        public static final int modeback2480=0x7f020025;
        public static final int modeback2800=0x7f020026;
        public static final int modeback2854=0x7f020027;
        public static final int modeback3320=0x7f020028;
        public static final int modeback3400=0x7f020029;
        public static final int modeback3480=0x7f02002a;
        public static final int modeback3800=0x7f02002b;
        public static final int modeback3854=0x7f02002c;
        public static final int modestr=0x7f02002d;
        public static final int oba=0x7f02002e;
        public static final int readyp=0x7f02002f;
        public static final int softl=0x7f020030;
        public static final int sound=0x7f020031;
        public static final int time=0x7f020032;
        public static final int timered=0x7f020033;
        public static final int title=0x7f020034;
        public static final int volume=0x7f020035;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int xtrememusic=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
