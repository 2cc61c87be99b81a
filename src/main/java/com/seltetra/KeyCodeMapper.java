/*
 * Maps an X11 keysym to a numeric key code through one switch, with a constant return for each
 * case and no shared state or lookup tables. Several keysyms can share a code: both cases of a
 * letter, keypad and main-block keys with the same code, and grouped modifier labels. Many codes
 * equal another case's code plus 128, as traced in the comments below.
 */
package com.seltetra;

/**
 * Holds only a static method, so callers use it without an instance.
 */
public abstract class KeyCodeMapper {

    // Translates an X11 keysym into a PC scan code; unknown keysyms give 0.
    public static int toKeyCode(long keySym) {
        // The cast keeps only the low 32 bits of the long, so 0x1_0000_ff08L is matched as 0xff08
        // and returns 14; every case label fits in 16 bits.
        switch ((int) keySym) {

            // TTY functions

            case 0xff08:
                return 14;
            case 0xff09:
                return 15;
            case 0xff0d:
                return 28;
            case 0xff13:
                // 197 is 69 + 128, pairing with the 69 that 0xff7f returns; 0xff6b also returns
                // 197.
                return 197;
            case 0xff14:
                return 70;
            case 0xff15:
                // 183 is 55 + 128, pairing with the 55 returned for 0xffaa.
                return 183;
            case 0xff1b:
                return 1;

            // Cursor control & motion

            case 0xff50:
                // 0xff50 to 0xff57 return the codes of the 0xffb0–0xffb9 cases plus 128: 199 = 71
                // + 128 from 0xffb7, 203 = 75 + 128 from 0xffb4, through 207 = 79 + 128 from
                // 0xffb1.
                return 199;
            case 0xff51:
                return 203;
            case 0xff52:
                return 200;
            case 0xff53:
                return 205;
            case 0xff54:
                return 208;
            case 0xff55:
                return 201;
            case 0xff56:
                return 209;
            case 0xff57:
                return 207;

            // Misc Functions

            case 0xff21:
                return 148;
            case 0xff63:
                // 210 is 82 + 128, pairing with 0xffb0; 0xff9e below returns 210 as well.
                return 210;
            case 0xff6b:
                return 197;
            case 0xff7f:
                return 69;

            // Keypad Functions

            case 0xff80:
                // Shares 57 with the 0x0020 case in the Latin-1 block.
                return 57;
            case 0xff89:
                // Shares 15 with 0xff09 and 0xfe20.
                return 15;
            case 0xff8d:
                // 156 is 28 + 128, pairing with the 28 returned for 0xff0d.
                return 156;
            case 0xff91:
                // 0xff91 to 0xff94 give 59 to 62, the same codes as the function-key cases 0xffbe
                // to 0xffc1.
                return 59;
            case 0xff92:
                return 60;
            case 0xff93:
                return 61;
            case 0xff94:
                return 62;
            case 0xff95:
                // 0xff95 to 0xff9c repeat the cursor block's codes case for case, so 0xff95 and
                // 0xff50 both give 199.
                return 199;
            case 0xff96:
                return 203;
            case 0xff97:
                return 200;
            case 0xff98:
                return 205;
            case 0xff99:
                return 208;
            case 0xff9a:
                return 201;
            case 0xff9b:
                return 209;
            case 0xff9c:
                return 207;
            case 0xff9e:
                return 210;
            case 0xff9f:
                // 211 is 83 + 128, with 83 coming from 0xffae; 0xffff also returns 211.
                return 211;
            case 0xffaa:
                return 55;
            case 0xffab:
                return 78;
            case 0xffad:
                return 74;
            case 0xffae:
                return 83;
            case 0xffaf:
                // 181 is 53 + 128, pairing with the 0x002f case.
                return 181;
            case 0xffb0:
                // The cases 0xffb0 to 0xffb9 give 82, 79, 80, 81, 75, 76, 77, 71, 72, 73. This
                // order is not monotonic, so no offset formula can replace the individual cases.
                return 82;
            case 0xffb1:
                return 79;
            case 0xffb2:
                return 80;
            case 0xffb3:
                return 81;
            case 0xffb4:
                return 75;
            case 0xffb5:
                return 76;
            case 0xffb6:
                return 77;
            case 0xffb7:
                return 71;
            case 0xffb8:
                return 72;
            case 0xffb9:
                return 73;
            case 0xffbd:
                return 141;

            // Function Keys

            case 0xffbe:
                // 0xffbe to 0xffc7 run consecutively from 59 to 68. The next two jump to 87 and
                // 88, and 0xffca to 0xffcc continue at 100 to 102.
                return 59;
            case 0xffbf:
                return 60;
            case 0xffc0:
                return 61;
            case 0xffc1:
                return 62;
            case 0xffc2:
                return 63;
            case 0xffc3:
                return 64;
            case 0xffc4:
                return 65;
            case 0xffc5:
                return 66;
            case 0xffc6:
                return 67;
            case 0xffc7:
                return 68;
            case 0xffc8:
                return 87;
            case 0xffc9:
                return 88;
            case 0xffca:
                return 100;
            case 0xffcb:
                return 101;
            case 0xffcc:
                return 102;

            // Modifiers

            case 0xffe1:
                return 42;
            case 0xffe2:
                return 54;
            case 0xffe3:
                return 29;
            case 0xffe4:
                // 157 is 29 + 128, pairing with 0xffe3.
                return 157;
            case 0xffe5:
                return 58;
            // 0xffe7 and 0xffe9 fall through to the same 56.
            case 0xffe7:
            case 0xffe9:
                return 56;
            // 0xfe03, 0xffe8 and 0xffea all yield 184, which is 56 + 128. 0xffea is a separate
            // case with an identical return.
            case 0xfe03:
            case 0xffe8:
                return 184;
            case 0xffea:
                return 184;
            case 0xffff:
                return 211;

            // ISO and dead keys

            case 0xfe20:
                return 15;
            case 0xfe50:
                // Shares 41 with 0x0060; 0xfe52 below likewise shares 144 with 0x005e.
                return 41;
            case 0xfe52:
                return 144;

            // Latin-1

            case 0x0020:
                return 57;
            case 0x0027:
                return 40;
            case 0x002c:
                return 51;
            case 0x002d:
                return 12;
            case 0x002e:
                return 52;
            case 0x002f:
                return 53;
            case 0x0030:
                // 0x0031 to 0x0039 give 2 to 10 in order, and 0x0030 gives 11, the code just after
                // that of 0x0039.
                return 11;
            case 0x0031:
                return 2;
            case 0x0032:
                return 3;
            case 0x0033:
                return 4;
            case 0x0034:
                return 5;
            case 0x0035:
                return 6;
            case 0x0036:
                return 7;
            case 0x0037:
                return 8;
            case 0x0038:
                return 9;
            case 0x0039:
                return 10;
            case 0x003a:
                return 146;
            case 0x003b:
                return 39;
            case 0x003d:
                return 13;
            case 0x0040:
                return 145;
            case 0x005b:
                return 26;
            case 0x005d:
                return 27;
            case 0x005e:
                return 144;
            case 0x005f:
                return 147;
            case 0x0060:
                return 41;

            // Each pair of labels, 0x20 apart, falls through to one code, so both cases of a
            // letter map alike; for example, 0x0061 and 0x0041 both give 30.
            case 0x0061:
            case 0x0041:
                return 30;
            case 0x0062:
            case 0x0042:
                return 48;
            case 0x0063:
            case 0x0043:
                return 46;
            case 0x0064:
            case 0x0044:
                return 32;
            case 0x0065:
            case 0x0045:
                return 18;
            case 0x0066:
            case 0x0046:
                return 33;
            case 0x0067:
            case 0x0047:
                return 34;
            case 0x0068:
            case 0x0048:
                return 35;
            case 0x0069:
            case 0x0049:
                return 23;
            case 0x006a:
            case 0x004a:
                return 36;
            case 0x006b:
            case 0x004b:
                return 37;
            case 0x006c:
            case 0x004c:
                return 38;
            case 0x006d:
            case 0x004d:
                return 50;
            case 0x006e:
            case 0x004e:
                return 49;
            case 0x006f:
            case 0x004f:
                return 24;
            case 0x0070:
            case 0x0050:
                return 25;
            case 0x0071:
            case 0x0051:
                return 16;
            case 0x0072:
            case 0x0052:
                return 19;
            case 0x0073:
            case 0x0053:
                return 31;
            case 0x0074:
            case 0x0054:
                return 20;
            case 0x0075:
            case 0x0055:
                return 22;
            case 0x0076:
            case 0x0056:
                return 47;
            case 0x0077:
            case 0x0057:
                return 17;
            case 0x0078:
            case 0x0058:
                return 45;
            case 0x0079:
            case 0x0059:
                return 21;
            case 0x007a:
            case 0x005a:
                return 44;
        }

        // No case returns 0, so a result of 0 always means the keysym, after the 32-bit cast,
        // matched no label.
        return 0;
    }
}
