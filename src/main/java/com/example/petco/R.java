package com.example.petco;

public final class R {
    private R() {}

    public static final class color {

        public static int black = 0x7f020002;

        public static int ic_launcher_background = 0x7f020005;

        public static int purple_200 = 0x7f020008;

        public static int purple_500 = 0x7f020009;

        public static int purple_700 = 0x7f02000a;

        public static int teal_200 = 0x7f02000b;

        public static int teal_700 = 0x7f02000c;

        public static int white = 0x7f02000f;

        private color() {}
    }

    public static final class drawable {

        public static int background = 0x7f040001;

        public static int banner = 0x7f040002;

        public static int bird_dumpling = 0x7f040003;

        public static int budgie_happy = 0x7f040004;

        public static int budgie_hungry = 0x7f040005;

        public static int budgie_neutral = 0x7f040006;

        public static int budgie_sad = 0x7f040007;

        public static int budgie_sleepy = 0x7f040008;

        public static int budgie_unloved = 0x7f040009;

        public static int canary_happy = 0x7f04000a;

        public static int canary_hungry = 0x7f04000b;

        public static int canary_neutral = 0x7f04000c;

        public static int canary_sad = 0x7f04000d;

        public static int canary_sleepy = 0x7f04000e;

        public static int canary_unloved = 0x7f04000f;

        public static int cockatiel_happy = 0x7f040010;

        public static int cockatiel_hungry = 0x7f040011;

        public static int cockatiel_neutral = 0x7f040012;

        public static int cockatiel_sad = 0x7f040013;

        public static int cockatiel_sleepy = 0x7f040014;

        public static int cockatiel_unloved = 0x7f040015;

        public static int corn = 0x7f040016;

        public static int fish = 0x7f040017;

        public static int forestcat_happy = 0x7f040018;

        public static int forestcat_hungry = 0x7f040019;

        public static int forestcat_neutral = 0x7f04001a;

        public static int forestcat_sad = 0x7f04001b;

        public static int forestcat_sleepy = 0x7f04001c;

        public static int forestcat_unloved = 0x7f04001d;

        public static int hearts = 0x7f04001e;

        public static int ic_launcher_background = 0x7f040025;

        public static int ic_launcher_foreground = 0x7f040026;

        public static int kibble_cats = 0x7f040027;

        public static int kibble_dogs = 0x7f040028;

        public static int labrador_happy = 0x7f040029;

        public static int labrador_hungry = 0x7f04002a;

        public static int labrador_neutral = 0x7f04002b;

        public static int labrador_sad = 0x7f04002c;

        public static int labrador_sleepy = 0x7f04002d;

        public static int labrador_unloved = 0x7f04002e;

        public static int mainecoon_happy = 0x7f04002f;

        public static int mainecoon_hungry = 0x7f040030;

        public static int mainecoon_neutral = 0x7f040031;

        public static int mainecoon_sad = 0x7f040032;

        public static int mainecoon_sleepy = 0x7f040033;

        public static int mainecoon_unloved = 0x7f040034;

        public static int placeholder_pet = 0x7f040042;

        public static int retriever_happy = 0x7f040043;

        public static int retriever_hungry = 0x7f040044;

        public static int retriever_neutral = 0x7f040045;

        public static int retriever_sad = 0x7f040046;

        public static int retriever_sleepy = 0x7f040047;

        public static int retriever_unloved = 0x7f040048;

        public static int rottweiler_happy = 0x7f040049;

        public static int rottweiler_hungry = 0x7f04004a;

        public static int rottweiler_neutral = 0x7f04004b;

        public static int rottweiler_sad = 0x7f04004c;

        public static int rottweiler_sleepy = 0x7f04004d;

        public static int rottweiler_unloved = 0x7f04004e;

        public static int shorthair_happy = 0x7f04004f;

        public static int shorthair_hungry = 0x7f040050;

        public static int shorthair_neutral = 0x7f040051;

        public static int shorthair_sad = 0x7f040052;

        public static int shorthair_sleepy = 0x7f040053;

        public static int shorthair_unloved = 0x7f040054;

        public static int steak = 0x7f040055;

        public static int treat = 0x7f040056;

        public static int wetfood_cats = 0x7f040057;

        public static int wetfood_dogs = 0x7f040058;

        public static int worms = 0x7f040059;

        private drawable() {}
    }

    public static final class mipmap {

        public static int ic_launcher = 0x7f080000;

        public static int ic_launcher_foreground = 0x7f080001;

        public static int ic_launcher_round = 0x7f080002;

        private mipmap() {}
    }

    public static final class raw {

        public static int background_music = 0x7f090000;

        public static int button_sound = 0x7f090001;

        private raw() {}
    }

    public static final class string {

        public static int app_name = 0x7f0a0003;

        private string() {}
    }

    public static final class style {

        public static int Theme_PetCo = 0x7f0b0009;

        private style() {}
    }

    public static final class xml {

        public static int backup_rules = 0x7f0d0000;

        public static int data_extraction_rules = 0x7f0d0001;

        private xml() {}
    }

}
