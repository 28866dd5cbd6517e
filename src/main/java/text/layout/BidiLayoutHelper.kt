package text.layout

import android.text.Layout
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import java.text.Bidi

/**
 * Helper for computing accurate cursor positions on bidirectional text.
 *
 * This class provides methods to get correct X coordinates for cursor positions in mixed RTL/LTR text lines. It handles
 * visual position ambiguity (where logical text offset maps to multiple visual positions) by tracking bidi runs and
 * their visual boundaries.
 */
internal class BidiLayoutHelper(private val layout: Layout) {
    /**
     * Exclusive end of each paragraph in this text, including its trailing newline. */
    private val lineEnds: List<Int> = buildList {
        // The do-while always adds at least one end, so empty text gives [0]. For "ab\ncd" the
        // ends are [3, 5]. A trailing '\n' adds no empty paragraph after it.
        var startOffset = 0
        do {
            val newLineIndex = layout.text.indexOf(char = '\n', startIndex = startOffset)
            val end = if (newLineIndex < 0) layout.text.length else newLineIndex + 1
            add(end)
            startOffset = end
        } while (startOffset < layout.text.length)
    }

    /**
     * A separate computed flag is kept because null is a valid cached result, meaning no bidi
     * processing is needed.
     */
    private val bidiCache = MutableList<Bidi?>(lineEnds.size) { null }
    private val bidiComputed = BooleanArray(lineEnds.size)
    private var charBuffer: CharArray? = null

    private val lineCount = lineEnds.size

    /** Returns a Bidi object for the given line index. Cached for performance. */
    fun getLineBidi(lineIndex: Int): Bidi? {
        if (bidiComputed[lineIndex]) {
            return bidiCache[lineIndex]
        }
        val lineStart = if (lineIndex == 0) 0 else lineEnds[lineIndex - 1]
        val lineEnd = lineEnds[lineIndex]
        val lineLength = lineEnd - lineStart

        val buffer = charBuffer
        val chars = if (buffer != null && buffer.size >= lineLength) {
            buffer
        } else {
            CharArray(lineLength)
        }
        TextUtils.getChars(layout.text, lineStart, lineEnd, chars, 0)

        // Pure single-direction paragraphs, and those that resolve to one run, are cached as null
        // so callers treat them alike.
        val bidi = if (Bidi.requiresBidi(chars, 0, lineLength)) {
            // The base direction comes from the layout, so the run levels agree with how the
            // layout drew the paragraph.
            val flag = if (isRtlLine(lineIndex)) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT
            val bidi = Bidi(chars, 0, null, 0, lineLength, flag)
            if (bidi.runCount == 1) null else bidi
        } else {
            null
        }
        bidiCache[lineIndex] = bidi
        bidiComputed[lineIndex] = true
        // Keep the buffer for reuse only when no Bidi was created from it
        charBuffer = when {
            bidi == null -> chars
            chars === charBuffer -> null
            else -> charBuffer
        }
        return bidi
    }

    /**
     * Returns the X position for the given text offset, correctly handling bidirectional text and affinity ambiguity.
     *
     * In BiDi text, a logical offset can map to two different visual positions depending on affinity (whether the cursor
     * conceptually sits at the end of one run or the start of the next).
     */
    fun getCursorX(offset: Int, usePrimaryDirection: Boolean, preferPrevious: Boolean): Float {
        if (!preferPrevious) {
            return horizontalPosition(offset, usePrimaryDirection)
        }

        // This is a layout (wrapped) line, while paragraphIndex below indexes lineEnds. The two
        // can differ.
        val lineIndex = LineUtils.findLineIndex(layout, offset, preferPrevious)
        val lineStart = layout.getLineStart(lineIndex)
        val lineEnd = layout.getLineEnd(lineIndex)
        // Only an offset on a wrapped-line boundary is ambiguous. Every other offset uses the
        // layout's own answer.
        if (offset != lineStart && offset != lineEnd) {
            return horizontalPosition(offset, usePrimaryDirection)
        }
        // the first or the last offset in the text
        if (offset == 0 || offset == layout.text.length) {
            return horizontalPosition(offset, usePrimaryDirection)
        }

        val paragraphIndex = getLineIndexForOffset(offset, preferPrevious)
        var isRtlParagraph = isRtlLine(paragraphIndex)

        // skip trailing spaces/newline of the line
        val lineEndWithoutWhitespace = skipTrailingWhitespace(
            offset = lineEnd,
            lineStart = lineStart
        )

        val paragraphStart = getLineStartOffset(paragraphIndex)
        val relativeStart = lineStart - paragraphStart
        // Trailing whitespace is cut so it cannot form an extra run at the visual edge.
        val relativeEnd = lineEndWithoutWhitespace - paragraphStart

        val lineBidi: Bidi?
        val paragraphBidi = getLineBidi(paragraphIndex)
        lineBidi = paragraphBidi?.createLineBidi(relativeStart, relativeEnd)
        // With one direction on the line, the answer is one of the line's two edges.
        if (lineBidi == null || lineBidi.runCount == 1) { // no bidi complexities
            val isRtlRun = layout.isRtlCharAt(lineStart)
            var isRtlCursor = if (usePrimaryDirection) isRtlParagraph else isRtlRun

            isRtlCursor = !isRtlCursor

            return if (offset == lineStart && isRtlCursor) {
                layout.getLineLeft(lineIndex)
            } else if (offset == lineStart && !isRtlCursor) {
                layout.getLineRight(lineIndex)
            } else if (isRtlCursor) {
                layout.getLineRight(lineIndex)
            } else {
                layout.getLineLeft(lineIndex)
            }
        }

        // take bidi into account to find out what the x is for offset
        val runCount = lineBidi.runCount
        // Run offsets are relative to the line, so adding lineStart makes them text offsets.
        val runs = Array(runCount) { i ->
            val start = lineBidi.getRunStart(i) + lineStart
            val end = lineBidi.getRunLimit(i) + lineStart
            val isRtl = lineBidi.getRunLevel(i) % 2 == 1
            BidiRun(start, end, isRtl)
        }
        val levels = ByteArray(runCount) { lineBidi.getRunLevel(it).toByte() }
        // After reordering, runs is in visual left-to-right order, so index 0 is the leftmost run.
        Bidi.reorderVisually(levels, 0, runs, 0, runCount)

        if (offset == lineStart) {
            // A run always starts at lineStart, because the first logical run begins at relative
            // offset 0.
            val runIndex = runs.indexOfFirst { it.getStart() == offset }
            val run = runs[runIndex]
            var isRtlCursor = isRtlParagraph
            if (usePrimaryDirection || isRtlParagraph == run.isRtl()) {
                isRtlCursor = !isRtlCursor
            }

            return when {
                // The leftmost run with an RTL cursor takes the left edge, and the rightmost with
                // an LTR cursor the right edge. Otherwise x comes from the visually adjacent run.
                runIndex == 0 && isRtlCursor -> {
                    layout.getLineLeft(lineIndex)
                }

                runIndex == runs.lastIndex && !isRtlCursor -> layout.getLineRight(lineIndex)
                else -> {
                    if (isRtlCursor) {
                        val previousRun = runs[runIndex - 1]
                        layout.getPrimaryHorizontal(previousRun.getStart())
                    } else {
                        val nextRun = runs[runIndex + 1]
                        layout.getPrimaryHorizontal(nextRun.getStart())
                    }
                }
            }
        } else {
            // This always yields lineEndWithoutWhitespace, which is where the last logical run
            // ends.
            val offset1 = if (offset > lineEndWithoutWhitespace) {
                skipTrailingWhitespace(offset, lineStart)
            } else {
                offset
            }
            val runIndex = runs.indexOfFirst { it.getEnd() == offset1 }
            val run = runs[runIndex]
            var isRtlCursor = isRtlParagraph
            if (!usePrimaryDirection && isRtlParagraph != run.isRtl()) {
                isRtlCursor = !isRtlCursor
            }

            return when {
                runIndex == 0 && isRtlCursor -> {
                    layout.getLineLeft(lineIndex)
                }

                runIndex == runs.lastIndex && !isRtlCursor -> {
                    layout.getLineRight(lineIndex)
                }

                else -> {
                    if (isRtlCursor) {
                        val previousRun = runs[runIndex - 1]
                        layout.getPrimaryHorizontal(previousRun.getEnd())
                    } else {
                        val nextRun = runs[runIndex + 1]
                        layout.getPrimaryHorizontal(nextRun.getEnd())
                    }
                }
            }
        }
    }

    /**
     * Returns the visible end offset of the line, excluding trailing whitespace and newline characters.
     */
    fun getLineVisibleEnd(lineIndex: Int): Int {
        val lineStart = layout.getLineStart(lineIndex)
        val lineEnd = layout.getLineEnd(lineIndex)
        return skipTrailingWhitespace(lineEnd, lineStart)
    }

    /**
     * Skips trailing whitespace (spaces and newlines) backwards from offset.
     *
     * @param offset The offset to start from
     * @param lineStart The minimum bound (don't go before this)
     * @return The offset after skipping whitespace
     */
    private fun skipTrailingWhitespace(offset: Int, lineStart: Int): Int {
        var end = offset
        // Never moves below lineStart. The offset is returned unchanged when no whitespace
        // precedes it.
        while (end > lineStart && isWhitespace(layout.text[end - 1])) {
            end--
        }
        return end
    }

    fun isWhitespace(char: Char): Boolean {
        // Tab and U+00A0 do not count as whitespace here.
        return char == ' ' ||   // U+0020 (regular space)
                char == '\n' ||   // U+000A (line feed)
                char == '\u1680' || // U+1680 (ogham space mark)
                char >= '\u2000' && char <= '\u200A' && char != '\u2007' || // Various spaces except figure space (U+2007)
                char == '\u205F' || // U+205F (medium mathematical space)
                char == '\u3000'    // U+3000 (ideographic/ CJK space)
    }

    /** Returns the line index that contains the given text offset. */
    @VisibleForTesting
    fun getLineIndexForOffset(textOffset: Int, preferPrevious: Boolean): Int {
        // With lineEnds [3, 5], offset 3 gives 1, or 0 when preferPrevious is set. Offset 4 gives
        // 1. Offset 5 gives 2 (equal to lineEnds.size) unless preferPrevious is set.
        val search = lineEnds.binarySearch(textOffset)
        var nEnd = if (search < 0) -(search + 1) else search + 1

        if (preferPrevious && nEnd > 0) {
            val previousEnd = lineEnds[nEnd - 1]
            if (textOffset == previousEnd) {
                return nEnd - 1
            }
        }
        return nEnd
    }

    @VisibleForTesting
    fun getLineStartOffset(lineIndex: Int): Int {
        return if (lineIndex == 0) 0 else lineEnds[lineIndex - 1]
    }

    @VisibleForTesting
    fun isRtlLine(lineIndex: Int): Boolean {
        val para: Int = layout.getLineForOffset(getLineStartOffset(lineIndex))
        val paragraphDirection: Int = layout.getParagraphDirection(para)
        // -1 is Layout.DIR_RIGHT_TO_LEFT.
        return paragraphDirection == -1
    }

    /** Returns the X position for a given offset using the layout's standard methods. */
    private fun horizontalPosition(offset: Int, usePrimaryDirection: Boolean): Float {
        val line = layout.getLineForOffset(offset)
        val clampedOffset = offset.coerceAtMost(layout.getLineEnd(line))
        val horizontalPosition = if (usePrimaryDirection) {
            layout.getPrimaryHorizontal(clampedOffset)
        } else {
            layout.getSecondaryHorizontal(clampedOffset)
        }
        return horizontalPosition
    }

    /** Represents a bidi run with start, end, and RTL flag. */
    private data class BidiRun(private val start: Int, private val end: Int, private val isRtl: Boolean) {
        fun getEnd(): Int {
            return end
        }

        fun getStart(): Int {
            return start
        }

        fun isRtl(): Boolean {
            return isRtl
        }
    }
}
