/*
 * Stand-in for the media files of the maker's content server (ringtone audio, wallpaper images, video
 * covers and videos), which cannot be had. ContentServer writes them at start with this class; nothing is
 * downloaded. What each file is:
 * - ringtone audio: WAV, PCM 8 kHz 8-bit mono, a two-note chime pattern, as long as the catalog's duration;
 * - wallpaper images and covers: baseline JPEG written by javax.imageio (a colour gradient with circles);
 * - live-wallpaper videos and video ringtones: MP4 (ISO base media, one H.264 Constrained Baseline track,
 *   48x80, 8 fps, 2 s). Every frame is an IDR picture made of I_PCM macroblocks (raw samples in the
 *   bitstream, no prediction or transform), so any H.264 decoder plays it: a light bar moves down a
 *   coloured background.
 */
package contentserver;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

final class MediaGenerator {

    static final int WAV_RATE = 8000;
    static final int VIDEO_WIDTH = 48;
    static final int VIDEO_HEIGHT = 80;
    static final int VIDEO_FPS = 8;
    static final int VIDEO_FRAMES = 16;

    private MediaGenerator() {
    }

    // ---------------------------------------------------------------- audio

    /** Writes a WAV file (PCM, 8 kHz, unsigned 8-bit, mono) of {@code seconds} seconds. */
    static void writeWav(File file, int seconds, int toneHz) throws IOException {
        int samples = WAV_RATE * Math.max(1, seconds);
        byte[] data = new byte[samples];
        int beat = WAV_RATE / 2; // a note every half second: tone, higher tone, rest, rest
        for (int i = 0; i < samples; i++) {
            int step = (i / beat) % 4;
            int inBeat = i % beat;
            double value = 0;
            if (step < 2) {
                double freq = step == 0 ? toneHz : toneHz * 1.25;
                double envelope = Math.min(1.0, inBeat / 200.0) * (1.0 - (double) inBeat / beat);
                value = Math.sin(2 * Math.PI * freq * i / WAV_RATE) * envelope * 0.8;
            }
            data[i] = (byte) (128 + (int) Math.round(value * 127));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        out.write(ascii("RIFF"));
        le32(out, 36 + samples);
        out.write(ascii("WAVE"));
        out.write(ascii("fmt "));
        le32(out, 16);
        le16(out, 1);          // PCM
        le16(out, 1);          // mono
        le32(out, WAV_RATE);   // sample rate
        le32(out, WAV_RATE);   // byte rate
        le16(out, 1);          // block align
        le16(out, 8);          // bits per sample
        out.write(ascii("data"));
        le32(out, samples);
        out.write(data);
        write(file, out.toByteArray());
    }

    // ---------------------------------------------------------------- images

    /** Writes a JPEG picture: a vertical gradient of {@code color} with a few soft circles. */
    static void writeJpeg(File file, int width, int height, Color color, long seed) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, color.brighter(), 0, height, color.darker().darker()));
        g.fillRect(0, 0, width, height);
        Random random = new Random(seed);
        for (int i = 0; i < 5; i++) {
            int radius = width / 6 + random.nextInt(width / 3);
            g.setColor(new Color(255, 255, 255, 40 + random.nextInt(60)));
            g.fillOval(random.nextInt(width) - radius / 2, random.nextInt(height) - radius / 2, radius, radius);
        }
        g.dispose();
        file.getParentFile().mkdirs();
        if (!ImageIO.write(image, "jpg", file)) {
            throw new IOException("no JPEG writer");
        }
    }

    // ---------------------------------------------------------------- video

    /** Writes an MP4 file with one H.264 video track (see the top of this file). */
    static void writeMp4(File file, Color color) throws IOException {
        byte[] sps = nal(0x67, spsRbsp());
        byte[] pps = nal(0x68, ppsRbsp());
        List<byte[]> samples = new ArrayList<>();
        for (int frame = 0; frame < VIDEO_FRAMES; frame++) {
            byte[] slice = nal(0x65, idrSliceRbsp(frame, color));
            // an MP4 sample holds length-prefixed NAL units: SPS, PPS and the slice
            ByteArrayOutputStream sample = new ByteArrayOutputStream();
            for (byte[] unit : new byte[][]{sps, pps, slice}) {
                be32(sample, unit.length);
                sample.write(unit);
            }
            samples.add(sample.toByteArray());
        }
        byte[] ftyp = box("ftyp", concat(ascii("isom"), int32(0x200), ascii("isom"), ascii("iso2"),
                ascii("avc1"), ascii("mp41")));
        byte[] moov = moov(samples, sps, pps, 0);
        int dataOffset = ftyp.length + moov.length + 8;
        moov = moov(samples, sps, pps, dataOffset);
        ByteArrayOutputStream mdat = new ByteArrayOutputStream();
        for (byte[] sample : samples) {
            mdat.write(sample);
        }
        write(file, concat(ftyp, moov, box("mdat", mdat.toByteArray())));
    }

    private static byte[] spsRbsp() {
        BitWriter w = new BitWriter();
        w.u(8, 66);            // profile_idc: Baseline
        w.u(8, 0xC0);          // constraint_set0/1: Constrained Baseline
        w.u(8, 30);            // level_idc 3.0
        w.ue(0);               // seq_parameter_set_id
        w.ue(0);               // log2_max_frame_num_minus4
        w.ue(2);               // pic_order_cnt_type: output order = decoding order
        w.ue(1);               // max_num_ref_frames
        w.u(1, 0);             // gaps_in_frame_num_value_allowed_flag
        w.ue(VIDEO_WIDTH / 16 - 1);
        w.ue(VIDEO_HEIGHT / 16 - 1);
        w.u(1, 1);             // frame_mbs_only_flag
        w.u(1, 1);             // direct_8x8_inference_flag
        w.u(1, 0);             // frame_cropping_flag
        w.u(1, 0);             // vui_parameters_present_flag
        w.trailingBits();
        return w.toByteArray();
    }

    private static byte[] ppsRbsp() {
        BitWriter w = new BitWriter();
        w.ue(0);               // pic_parameter_set_id
        w.ue(0);               // seq_parameter_set_id
        w.u(1, 0);             // entropy_coding_mode_flag: CAVLC
        w.u(1, 0);             // bottom_field_pic_order_in_frame_present_flag
        w.ue(0);               // num_slice_groups_minus1
        w.ue(0);               // num_ref_idx_l0_default_active_minus1
        w.ue(0);               // num_ref_idx_l1_default_active_minus1
        w.u(1, 0);             // weighted_pred_flag
        w.u(2, 0);             // weighted_bipred_idc
        w.se(0);               // pic_init_qp_minus26
        w.se(0);               // pic_init_qs_minus26
        w.se(0);               // chroma_qp_index_offset
        w.u(1, 0);             // deblocking_filter_control_present_flag
        w.u(1, 0);             // constrained_intra_pred_flag
        w.u(1, 0);             // redundant_pic_cnt_present_flag
        w.trailingBits();
        return w.toByteArray();
    }

    private static byte[] idrSliceRbsp(int frame, Color color) {
        int[] bg = yuv(color);
        int[] bar = yuv(new Color(255, 255, 255));
        int barTop = frame * VIDEO_HEIGHT / VIDEO_FRAMES;
        int barHeight = 10;
        BitWriter w = new BitWriter();
        w.ue(0);               // first_mb_in_slice
        w.ue(7);               // slice_type: I (all slices of the picture)
        w.ue(0);               // pic_parameter_set_id
        w.u(4, 0);             // frame_num
        w.ue(frame % 2);       // idr_pic_id: differs between consecutive IDR pictures
        w.u(1, 0);             // no_output_of_prior_pics_flag
        w.u(1, 0);             // long_term_reference_flag
        w.se(0);               // slice_qp_delta
        for (int mbY = 0; mbY < VIDEO_HEIGHT / 16; mbY++) {
            for (int mbX = 0; mbX < VIDEO_WIDTH / 16; mbX++) {
                w.ue(25);      // mb_type: I_PCM
                w.alignZero(); // pcm_alignment_zero_bit
                for (int y = 0; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        int py = mbY * 16 + y;
                        boolean inBar = py >= barTop && py < barTop + barHeight;
                        int shade = (mbX * 16 + x) / 6;
                        w.u(8, clamp((inBar ? bar[0] : bg[0]) - shade, 16, 235));
                    }
                }
                for (int plane = 1; plane <= 2; plane++) {
                    for (int y = 0; y < 8; y++) {
                        for (int x = 0; x < 8; x++) {
                            int py = mbY * 16 + y * 2;
                            boolean inBar = py >= barTop && py < barTop + barHeight;
                            w.u(8, clamp(inBar ? bar[plane] : bg[plane], 16, 240));
                        }
                    }
                }
            }
        }
        w.trailingBits();
        return w.toByteArray();
    }

    /** BT.601 limited-range Y, Cb, Cr of a colour. */
    private static int[] yuv(Color c) {
        double r = c.getRed(), g = c.getGreen(), b = c.getBlue();
        int y = (int) Math.round(16 + (65.481 * r + 128.553 * g + 24.966 * b) / 255);
        int cb = (int) Math.round(128 + (-37.797 * r - 74.203 * g + 112.0 * b) / 255);
        int cr = (int) Math.round(128 + (112.0 * r - 93.786 * g - 18.214 * b) / 255);
        return new int[]{clamp(y, 16, 235), clamp(cb, 16, 240), clamp(cr, 16, 240)};
    }

    /** A NAL unit: header byte plus the RBSP with emulation-prevention bytes inserted. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(rbsp.length + 16);
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            int v = b & 0xFF;
            if (zeros == 2 && v <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static byte[] moov(List<byte[]> samples, byte[] sps, byte[] pps, int dataOffset) {
        int delta = 1000 / VIDEO_FPS;
        int duration = samples.size() * delta;
        byte[] unity = concat(int32(0x00010000), int32(0), int32(0), int32(0), int32(0x00010000), int32(0),
                int32(0), int32(0), int32(0x40000000));
        byte[] mvhd = fullBox("mvhd", 0, 0, concat(int32(0), int32(0), int32(1000), int32(duration),
                int32(0x00010000), int16(0x0100), new byte[10], unity, new byte[24], int32(2)));
        byte[] tkhd = fullBox("tkhd", 0, 3, concat(int32(0), int32(0), int32(1), int32(0), int32(duration),
                new byte[8], int16(0), int16(0), int16(0), int16(0), unity,
                int32(VIDEO_WIDTH << 16), int32(VIDEO_HEIGHT << 16)));
        byte[] mdhd = fullBox("mdhd", 0, 0, concat(int32(0), int32(0), int32(1000), int32(duration),
                int16(0x55C4), int16(0)));
        byte[] hdlr = fullBox("hdlr", 0, 0, concat(int32(0), ascii("vide"), new byte[12],
                ascii("VideoHandler"), new byte[1]));
        byte[] vmhd = fullBox("vmhd", 0, 1, new byte[8]);
        byte[] dinf = box("dinf", fullBox("dref", 0, 0, concat(int32(1), fullBox("url ", 0, 1, new byte[0]))));
        byte[] avcC = box("avcC", concat(new byte[]{1, 66, (byte) 0xC0, 30, (byte) 0xFF, (byte) 0xE1},
                int16(sps.length), sps, new byte[]{1}, int16(pps.length), pps));
        byte[] compressor = new byte[32];
        byte[] avc1 = box("avc1", concat(new byte[6], int16(1), new byte[16], int16(VIDEO_WIDTH),
                int16(VIDEO_HEIGHT), int32(0x00480000), int32(0x00480000), int32(0), int16(1), compressor,
                int16(0x18), int16(0xFFFF), avcC));
        byte[] stsd = fullBox("stsd", 0, 0, concat(int32(1), avc1));
        byte[] stts = fullBox("stts", 0, 0, concat(int32(1), int32(samples.size()), int32(delta)));
        byte[] stsc = fullBox("stsc", 0, 0, concat(int32(1), int32(1), int32(samples.size()), int32(1)));
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        for (byte[] sample : samples) {
            be32(sizes, sample.length);
        }
        byte[] stsz = fullBox("stsz", 0, 0, concat(int32(0), int32(samples.size()), sizes.toByteArray()));
        byte[] stco = fullBox("stco", 0, 0, concat(int32(1), int32(dataOffset)));
        byte[] stbl = box("stbl", concat(stsd, stts, stsc, stsz, stco));
        byte[] minf = box("minf", concat(vmhd, dinf, stbl));
        byte[] mdia = box("mdia", concat(mdhd, hdlr, minf));
        byte[] trak = box("trak", concat(tkhd, mdia));
        return box("moov", concat(mvhd, trak));
    }

    // ---------------------------------------------------------------- bytes

    /** Writes bits most significant first, as H.264 syntax elements. */
    private static final class BitWriter {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        void u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = (current << 1) | ((value >>> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
        }

        /** Unsigned Exp-Golomb code. */
        void ue(int value) {
            int x = value + 1;
            int length = 32 - Integer.numberOfLeadingZeros(x);
            u(length - 1, 0);
            u(length, x);
        }

        /** Signed Exp-Golomb code. */
        void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void alignZero() {
            while (count != 0) {
                u(1, 0);
            }
        }

        void trailingBits() {
            u(1, 1);
            alignZero();
        }

        byte[] toByteArray() {
            return out.toByteArray();
        }
    }

    private static byte[] box(String type, byte[] payload) {
        return concat(int32(payload.length + 8), ascii(type), payload);
    }

    private static byte[] fullBox(String type, int version, int flags, byte[] payload) {
        return box(type, concat(int32((version << 24) | flags), payload));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] int16(int v) {
        return new byte[]{(byte) (v >>> 8), (byte) v};
    }

    private static void be32(ByteArrayOutputStream out, int v) {
        out.write(int32(v), 0, 4);
    }

    private static void le32(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >>> 8);
        out.write(v >>> 16);
        out.write(v >>> 24);
    }

    private static void le16(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >>> 8);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private static void write(File file, byte[] bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
