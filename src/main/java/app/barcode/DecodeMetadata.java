/*
 * Mutable holder for the metadata of one decoded PDF417 segment. A decoder fills it through
 * setters. Of the fields, only the compacted flag has a getter.
 */
package app.barcode;

public final class DecodeMetadata {

  private int segmentIndex;
  private String fileId;
  private boolean compacted;
  /**
   * size, offset, rowCount and flags start at -1 rather than 0, so a value that was never set can
   * be told apart from a set zero.
   */
  private long size = -1;
  private String checksum;
  private long offset = -1;
  private int[] codewords;
  private String fileName;
  private int rowCount = -1;
  private int flags = -1;
  private String owner;

  public boolean isCompacted() {
    return compacted;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public void setFlags(int flags) {
    this.flags = flags;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }
  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }

  public void setOffset(long offset) {
    this.offset = offset;
  }

  public void setCompacted(boolean compacted) {
    this.compacted = compacted;
  }

  /**
   * Stores the caller's array reference without copying, so later changes to that array show
   * through.
   */
  public void setCodewords(int[] codewords) {
    this.codewords = codewords;
  }

  public void setRowCount(int rowCount) {
    this.rowCount = rowCount;
  }

  public void setSegmentIndex(int segmentIndex) {
    this.segmentIndex = segmentIndex;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public void setSize(long size) {
    this.size = size;
  }
}
