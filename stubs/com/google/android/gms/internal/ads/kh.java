package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

/** Stand-in for an ExoPlayer internal: AudioProcessor (its empty buffer). */
public interface kh {
    ByteBuffer a = ByteBuffer.allocateDirect(0);
}
