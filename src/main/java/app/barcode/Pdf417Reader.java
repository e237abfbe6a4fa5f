/*
 * Decodes PDF417 barcodes from a bitmap. The detector returns one point array per symbol found.
 * For each symbol, the reader estimates codeword width bounds from those points, has the ZXing
 * scanning decoder decode the symbol, and wraps the text, bytes and metadata in a Result. Only the
 * first result is returned to callers.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import detector.Detector;
import detector.DetectorResult;

import scan.BinaryBitmap;
import scan.Reader;
import scan.Result;
import scan.ResultPoint;

import common.DecoderResult;

public final class Pdf417Reader implements Reader {

  private static final Result[] EMPTY = new Result[0];

  /**
   * Builds one Result per detected symbol, in detector order. When multiple is false, the detector
   * is asked for a single symbol.
   */
  private static Result[] decodeAll(BinaryBitmap image, Map hints, boolean multiple) throws ChecksumException, FormatException, NotFoundException {
    List<Result> results = new ArrayList<>();
    DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points : (List<ResultPoint[]>) detectorResult.getPoints()) {
      // Points 4 to 7 are passed as the four corners to the decoder, along with the width bounds
      // derived from all eight points.
      DecoderResult decoderResult = com.google.zxing.pdf417.decoder.PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], minWidth(points), maxWidth(points));
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getErrorCorrectionLevel());
      DecodeMetadata pdf417ResultMetadata = (DecodeMetadata) decoderResult.getMetadata();
      if (pdf417ResultMetadata != null) {
        // The extra metadata is attached only when the decoder produced some.
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(result);
    }
    return results.toArray(EMPTY);
  }

  private static int maxWidth(ResultPoint[] detectedPoints) {
    int t1 = distance(detectedPoints[0], detectedPoints[4]);
    // Horizontal spans between the outer points and their paired inner points. The 6–2 and 7–3
    // spans are scaled by 17/18; for example, a span of 36 becomes 36*17/18 = 34. The largest of
    // the four spans is the upper width bound.
    int t2 = distance(detectedPoints[6], detectedPoints[2]) * 17 / 18;
    int t3 = distance(detectedPoints[1], detectedPoints[5]);
    int t4 = distance(detectedPoints[7], detectedPoints[3]) * 17 / 18;
    return Math.max(Math.max(t1, t2), Math.max(t3, t4));
  }

  private static int distance(ResultPoint p1, ResultPoint p2) {
    // A missing point gives 0, which cannot raise the maximum above a real span.
    return p1 == null || p2 == null ? 0 : (int) Math.abs(p1.getX() - p2.getX());
  }

  private static int minWidth(ResultPoint[] detectedPoints) {
    int t1 = minDistance(detectedPoints[0], detectedPoints[4]);
    int t2 = minDistance(detectedPoints[6], detectedPoints[2]) * 17 / 18;
    int t3 = minDistance(detectedPoints[1], detectedPoints[5]);
    int t4 = minDistance(detectedPoints[7], detectedPoints[3]) * 17 / 18;
    return Math.min(Math.min(t1, t2), Math.min(t3, t4));
  }

  private static int minDistance(ResultPoint p1, ResultPoint p2) {
    // Counterpart of distance for minWidth: a missing point gives Integer.MAX_VALUE instead of 0.
    return p1 == null || p2 == null ? Integer.MAX_VALUE : (int) Math.abs(p1.getX() - p2.getX());
  }

  @Override
  public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map hints) throws ChecksumException, FormatException, NotFoundException {
    // Single-symbol mode. An empty result array or a null first entry is reported as
    // NotFoundException.
    Result[] result = decodeAll(image, hints, false);
    if (result.length == 0 || result[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return result[0];
  }

  @Override
  public void reset() {
  }
}
