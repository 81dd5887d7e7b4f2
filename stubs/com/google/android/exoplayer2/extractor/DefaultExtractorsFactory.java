/** Stand-in for ExoPlayer 2's default extractors factory (extracts nothing). */
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
