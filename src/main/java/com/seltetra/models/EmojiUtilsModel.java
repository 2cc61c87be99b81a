/*
 * Static tables of XML keyboard layout resource ids for email input, in three case states
 * (default, caps, caps-on), each in a plain set and a "num" set. Every array lists five layouts in
 * the same order: default, 3key, gap, right, left. The same index therefore picks the same layout
 * style in any array. The arrays are public, static and not final, so a change to an entry is seen
 * by every user.
 */
package com.seltetra.models;

import my.photo.picture.keyboard.keyboard.theme.R;

public class EmojiUtilsModel {

        public  static  int[] emaildefaultQueerty=new int[]{R.xml.eng_default_querty_email,R.xml.eng_default_querty3key_email,R.xml.eng_gap_default_querty_email,R.xml.eng_right_default_querty_email,R.xml.eng_left_default_querty_email};
        public  static  int[] capsemaildefaultQueerty=new int[]{R.xml.caps_eng_default_querty_email,R.xml.caps_eng_default_querty3key_email,R.xml.caps_eng_gap_default_querty_email,R.xml.caps_eng_right_default_querty_email,R.xml.caps_eng_left_default_querty_email};
        public  static  int[] capsOnemaildefaultQueerty=new int[]{R.xml.capson_eng_default_querty_email,R.xml.capson_eng_default_querty3key_email,R.xml.capson_eng_gap_default_querty_email,R.xml.capson_eng_right_default_querty_email,R.xml.capson_eng_left_default_querty_email};
        /**
         * In the num arrays, the second (3key) entry reuses the plain 3key email layout, unlike
         * the other four entries, which use num layouts.
         */
        public  static  int[] emaildefaultQueerty1=new int[]{R.xml.numeng_default_querty_email,R.xml.eng_default_querty3key_email,R.xml.numeng_gap_default_querty_email,R.xml.numeng_right_default_querty_email,R.xml.numeng_left_default_querty_email};
        public  static  int[] capsemaildefaultQueerty1=new int[]{R.xml.numcaps_eng_default_querty_email,R.xml.caps_eng_default_querty3key_email,R.xml.numcaps_eng_gap_default_querty_email,R.xml.numcaps_eng_right_default_querty_email,R.xml.numcaps_eng_left_default_querty_email};
        public  static  int[] capsOnemaildefaultQueerty1=new int[]{R.xml.numcapson_eng_default_querty_email,R.xml.capson_eng_default_querty3key_email,R.xml.numcapson_eng_gap_default_querty_email,R.xml.numcapson_eng_right_default_querty_email,R.xml.numcapson_eng_left_default_querty_email};

}
