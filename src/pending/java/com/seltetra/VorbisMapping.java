/*
 * Decodes the channel mapping of each Vorbis block on top of the JOrbis classes. unpack reads a
 * mapping header from a bit buffer into a MappingInfo and returns null on any out-of-range value.
 * look binds each submap of that MappingInfo to its floor, residue and mapping function objects
 * and their look states in a LookState. inverse then uses that LookState to rebuild every channel
 * of a block, so the three calls must run in that order.
 */
package com.seltetra;

import com.jcraft.jogg.Buffer;
import com.jcraft.jorbis.Block;
import com.jcraft.jorbis.DspState;
import com.jcraft.jorbis.Info;

public class VorbisMapping
extends MappingBase {
    /**
     * These scratch arrays are reused by every inverse call on this instance and regrown only when
     * a stream has more channels than they hold. pcmBundle and zeroBundle are filled per submap,
     * while nonZero and channelMemo are filled per channel.
     */
    public float[][] pcmBundle = null;
    public int[] zeroBundle = null;
    public int[] nonZero = null;
    public Object[] channelMemo = null;

    /**
     * Nothing is released here; in the shown code, MappingInfo.free is called only by unpack, on
     * the headers it rejects.
     */
    @Override
    public void freeInfo(Object object) {
    }

    /**
     * Calls are serialized per instance because the scratch arrays are instance state; the result
     * is 0 whatever the block holds.
     */
    @Override
    public synchronized int inverse(Block block, Object object) {
        DspState dspState = block.OooOO0O;
        Info info = dspState.OooO0O0;
        LookState lookState = (LookState) object;
        MappingInfo mappingInfo = lookState.map;
        ModeInfo modeInfo = lookState.mode;
        // The block size comes from info.OooO0Oo at block.OooO0Oo and is stored in block.OooO0o.
        // That value also picks the window, together with block.OooO0OO, block.OooO0o0 and the
        // mode's windows index.
        int[] blockSizes = info.OooO0Oo;
        int blockIndex = block.OooO0Oo;
        int blockSize = blockSizes[blockIndex];
        block.OooO0o = blockSize;
        float[] window = dspState.OooOOoo[blockIndex][block.OooO0OO][block.OooO0o0][modeInfo.windows];
        float[][] bundle = this.pcmBundle;
        // On regrowth, channelMemo restarts as all null. Otherwise each channel's memo from the
        // previous block is passed back into its residue inverse.
        if (bundle == null || bundle.length < info.channels) {
            int channels = info.channels;
            this.pcmBundle = new float[channels][];
            this.nonZero = new int[channels];
            this.zeroBundle = new int[channels];
            this.channelMemo = new Object[channels];
        }
        for (int channel = 0; channel < info.channels; ++channel) {
            float[] pcm = block.OooO00o[channel];
            int submap = mappingInfo.channelSubmap[channel];
            // A non-null result from the channel's residue inverse marks the channel nonzero, and
            // the result is kept for the decode pass further down. The first half of the channel's
            // array is then cleared.
            this.channelMemo[channel] = lookState.residueFuncs[submap].inverse(block, lookState.residueLook[submap], this.channelMemo[channel]);
            if (this.channelMemo[channel] != null) {
                this.nonZero[channel] = 1;
            } else {
                this.nonZero[channel] = 0;
            }
            for (int i = 0; i < blockSize / 2; ++i) {
                pcm[i] = 0.0f;
            }
        }
        // a coupled pair is decoded if either of its channels is
        for (int step = 0; step < mappingInfo.couplingSteps; ++step) {
            int magnitude = mappingInfo.couplingMagnitude[step];
            if (this.nonZero[magnitude] != 0 || this.nonZero[mappingInfo.couplingAngle[step]] != 0) {
                this.nonZero[magnitude] = 1;
                this.nonZero[mappingInfo.couplingAngle[step]] = 1;
            }
        }
        // Each submap's channels are packed in channel order into bundle slots 0 to count-1. For
        // channelSubmap {0,1,0}, submap 0 gets channels 0 and 2 in slots 0 and 1 with count 2, and
        // submap 1 gets channel 1 with count 1.
        for (int submap = 0; submap < mappingInfo.submaps; ++submap) {
            int count = 0;
            for (int channel = 0; channel < info.channels; ++channel) {
                if (mappingInfo.channelSubmap[channel] == submap) {
                    if (this.nonZero[channel] != 0) {
                        this.zeroBundle[count] = 1;
                    } else {
                        this.zeroBundle[count] = 0;
                    }
                    this.pcmBundle[count] = block.OooO00o[channel];
                    ++count;
                }
            }
            lookState.mappingFuncs[submap].inverse(block, lookState.mappingLook[submap], this.pcmBundle, this.zeroBundle, count);
        }
        // Coupling is undone in reverse step order, rewriting each magnitude/angle pair in place
        // over half the block. Magnitude 3 with angle 1 becomes 3 and 2, and 3 with -1 becomes 2
        // and 3. A zero magnitude takes the non-positive branches.
        for (int step = mappingInfo.couplingSteps - 1; step >= 0; --step) {
            float[][] pcm = block.OooO00o;
            float[] magnitudes = pcm[mappingInfo.couplingMagnitude[step]];
            float[] angles = pcm[mappingInfo.couplingAngle[step]];
            for (int i = 0; i < blockSize / 2; ++i) {
                float magnitude = magnitudes[i];
                float angle = angles[i];
                if (magnitude > 0.0f) {
                    if (angle > 0.0f) {
                        magnitudes[i] = magnitude;
                        angles[i] = magnitude - angle;
                    } else {
                        angles[i] = magnitude;
                        magnitudes[i] = magnitude + angle;
                    }
                } else if (angle > 0.0f) {
                    magnitudes[i] = magnitude;
                    angles[i] = magnitude + angle;
                } else {
                    angles[i] = magnitude;
                    magnitudes[i] = magnitude - angle;
                }
            }
        }
        // This second residue pass writes each channel's array from the memo its inverse returned
        // in the first pass.
        for (int channel = 0; channel < info.channels; ++channel) {
            float[] pcm = block.OooO00o[channel];
            int submap = mappingInfo.channelSubmap[channel];
            lookState.residueFuncs[submap].decode(block, lookState.residueLook[submap], this.channelMemo[channel], pcm);
        }
        // Each channel is transformed in place by the Mdct at dspState.OooOo00[block.OooO0Oo][0],
        // so input and output are the same array.
        for (int channel = 0; channel < info.channels; ++channel) {
            float[] pcm = block.OooO00o[channel];
            ((Mdct) dspState.OooOo00[block.OooO0Oo][0]).inverse(pcm, pcm);
        }
        // Nonzero channels are multiplied by the window over the full block size; channels still
        // marked zero after coupling are cleared instead.
        for (int channel = 0; channel < info.channels; ++channel) {
            float[] pcm = block.OooO00o[channel];
            if (this.nonZero[channel] != 0) {
                for (int i = 0; i < blockSize; ++i) {
                    pcm[i] *= window[i];
                }
            } else {
                for (int i = 0; i < blockSize; ++i) {
                    pcm[i] = 0.0f;
                }
            }
        }
        return 0;
    }

    /**
     * Each call builds a new LookState. The MappingInfo is stored by reference, so a later free on
     * it would null the arrays this LookState reads.
     */
    @Override
    public Object look(DspState dspState, ModeInfo modeInfo, Object object) {
        Info info = dspState.OooO0O0;
        LookState lookState = new LookState();
        MappingInfo mappingInfo = (MappingInfo) object;
        lookState.map = mappingInfo;
        lookState.mode = modeInfo;
        int submaps = mappingInfo.submaps;
        lookState.floorLook = new Object[submaps];
        lookState.residueLook = new Object[submaps];
        lookState.mappingLook = new Object[submaps];
        lookState.floorFuncs = new FloorType[submaps];
        lookState.residueFuncs = new ResidueType[submaps];
        lookState.mappingFuncs = new MappingType[submaps];
        // For each submap, the three indices select a type id in info.OooOOOO, info.OooOOo0 or
        // info.OooOOoo, which indexes the matching static types table. They also select a config
        // in info.OooOOOo, info.OooOOo or info.OooOo00, which is handed to that type's look.
        for (int submap = 0; submap < mappingInfo.submaps; ++submap) {
            int floorIndex = mappingInfo.floorSubmap[submap];
            int residueIndex = mappingInfo.residueSubmap[submap];
            int mappingIndex = mappingInfo.mappingSubmap[submap];
            FloorType floorType = lookState.floorFuncs[submap] = FloorType.types[info.OooOOOO[floorIndex]];
            lookState.floorLook[submap] = floorType.look(dspState, modeInfo, info.OooOOOo[floorIndex]);
            ResidueType residueType = lookState.residueFuncs[submap] = ResidueType.types[info.OooOOo0[residueIndex]];
            lookState.residueLook[submap] = residueType.look(dspState, modeInfo, info.OooOOo[residueIndex]);
            MappingType mappingType = lookState.mappingFuncs[submap] = MappingType.types[info.OooOOoo[mappingIndex]];
            lookState.mappingLook[submap] = mappingType.look(dspState, modeInfo, info.OooOo00[mappingIndex]);
        }
        // read but not used
        int ignored = info.OooOO0O;
        lookState.channels = info.channels;
        return lookState;
    }

    /**
     * On the first out-of-range field, the partial MappingInfo is freed and null is returned; a
     * returned MappingInfo has passed every check below.
     */
    @Override
    public Object unpack(Info info, Buffer buffer) {
        MappingInfo mappingInfo = new MappingInfo();
        // One flag bit chooses between a 4-bit count plus one, giving 1 to 16 submaps to fit the
        // 16-slot arrays, and a single submap.
        if (buffer.read(1) != 0) {
            mappingInfo.submaps = buffer.read(4) + 1;
        } else {
            mappingInfo.submaps = 1;
        }
        // With the flag set, an 8-bit count plus one gives 1 to 256 steps; without it,
        // couplingSteps stays 0. Each step reads two channel numbers of width
        // VorbisUtil.ilog2(info.channels), which must be distinct and below the channel count.
        if (buffer.read(1) != 0) {
            mappingInfo.couplingSteps = buffer.read(8) + 1;
            for (int step = 0; step < mappingInfo.couplingSteps; ++step) {
                int magnitude = buffer.read(VorbisUtil.ilog2(info.channels));
                mappingInfo.couplingMagnitude[step] = magnitude;
                int angle = buffer.read(VorbisUtil.ilog2(info.channels));
                mappingInfo.couplingAngle[step] = angle;
                if (magnitude >= 0 && angle >= 0 && magnitude != angle && magnitude < info.channels && angle < info.channels) continue;
                mappingInfo.free();
                return null;
            }
        }
        // These two bits must be zero; any other value rejects the header.
        if (buffer.read(2) > 0) {
            mappingInfo.free();
            return null;
        }
        // With one submap, channelSubmap keeps its zero defaults and every channel maps to submap
        // 0. Otherwise each channel reads 4 bits, which must be below the submap count.
        if (mappingInfo.submaps > 1) {
            for (int channel = 0; channel < info.channels; ++channel) {
                mappingInfo.channelSubmap[channel] = buffer.read(4);
                if (mappingInfo.channelSubmap[channel] < mappingInfo.submaps) continue;
                mappingInfo.free();
                return null;
            }
        }
        // Each submap reads three 8-bit indices, bounded exclusively by info.OooO0oO, info.OooO0oo
        // and info.OooO in turn.
        for (int submap = 0; submap < mappingInfo.submaps; ++submap) {
            mappingInfo.floorSubmap[submap] = buffer.read(8);
            if (mappingInfo.floorSubmap[submap] >= info.OooO0oO) {
                mappingInfo.free();
                return null;
            }
            mappingInfo.residueSubmap[submap] = buffer.read(8);
            if (mappingInfo.residueSubmap[submap] >= info.OooO0oo) {
                mappingInfo.free();
                return null;
            }
            mappingInfo.mappingSubmap[submap] = buffer.read(8);
            if (mappingInfo.mappingSubmap[submap] < info.OooO) continue;
            mappingInfo.free();
            return null;
        }
        return mappingInfo;
    }

    /**
     * Per-submap state built by look. The floor, residue and mapping arrays run in parallel,
     * indexed by submap number, next to the MappingInfo and ModeInfo they came from.
     */
    public class LookState {
        public int channels;
        public ModeInfo mode;
        public MappingInfo map;
        public Object[] floorLook;
        public Object[] residueLook;
        public FloorType[] floorFuncs;
        public Object[] mappingLook;
        public ResidueType[] residueFuncs;
        public MappingType[] mappingFuncs;
    }

    /**
     * Holds an unpacked mapping header. The per-submap arrays have 16 slots, matching the 4-bit
     * submap count in unpack, and the coupling arrays have 256, matching its 8-bit step count.
     */
    public class MappingInfo {
        public int submaps;
        public int couplingSteps;
        public int[] channelSubmap = new int[256];
        public int[] floorSubmap = new int[16];
        public int[] residueSubmap = new int[16];
        public int[] mappingSubmap = new int[16];
        public int[] reservedSubmap = new int[16];
        public int[] couplingMagnitude = new int[256];
        public int[] couplingAngle = new int[256];

        /**
         * Drops every array reference, so any later access to these fields through this instance
         * throws NullPointerException.
         */
        public void free() {
            this.channelSubmap = null;
            this.floorSubmap = null;
            this.residueSubmap = null;
            this.mappingSubmap = null;
            this.reservedSubmap = null;
            this.couplingMagnitude = null;
            this.couplingAngle = null;
        }
    }
}
