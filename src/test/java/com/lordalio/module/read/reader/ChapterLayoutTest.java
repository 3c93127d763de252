package com.lordalio.module.read.reader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.lordalio.config.DefaultReadConfig;
import com.lordalio.config.ReaderConfig;
import com.lordalio.module.read.util.PaintHelper;
import com.lordalio.module.read.view.PaperView;

import com.ixneren.reader.utils.ConfigPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A chapter laid out into lines and pages for a 480 x 800 page and the reader's configured font:
 * a local book opened in a PaperView, which ChapterHelper loads and lays out (title, then text),
 * and the same chapter laid out again with an image element.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterLayoutTest {
    /**
     * Every page is H high and a chapter's height is a whole number of pages, so y / H * H is the
     * top of the page a line is on.
     */
    private static final int W = 480;
    private static final int H = 800;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PaperView view;
    private Article article;
    private Chapter first;
    private Chapter second;

    @Before
    public void setUp() throws Exception {
        // Config and paints must exist before the PaperView is built. ConfigPreferences is one
        // shared instance, so it is set up only when missing.
        ReaderConfig.init(new DefaultReadConfig(RuntimeEnvironment.getApplication()));
        PaintHelper.init(ReaderConfig.getInstance());
        if (ConfigPreferences.getInstance() == null) {
            ConfigPreferences.initialize(RuntimeEnvironment.getApplication(), "config", 0);
        }
        view = new PaperView(RuntimeEnvironment.getApplication());
        // The view needs its 480 x 800 size before an article is loaded into it.
        view.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, W, H);
        // a local book of two chapters: the first one long paragraph, the second one line
        File book = tmp.newFile("book.txt");
        // Chapter offsets are in bytes, so the second chapter starts at the UTF-8 byte length of
        // the first.
        byte[] one = ("第一章 长夜\n" + longParagraph() + "\n").getBytes("UTF-8");
        byte[] two = "第二章 黎明\n天亮了。\n".getBytes("UTF-8");
        FileOutputStream out = new FileOutputStream(book);
        out.write(one);
        out.write(two);
        out.close();
        // Each chapter is read as two lines: its heading and its body.
        first = local("11", "第一章 长夜", book, 0);
        second = local("12", "第二章 黎明", book, one.length);
        ArrayList<Chapter> chapters = new ArrayList<>();
        chapters.add(first);
        chapters.add(second);
        view.loadArticle(1, "11", chapters, -1);
        article = view.getArticle();
        // Chapters load off the main thread; the tests start only once both are laid out.
        awaitLoaded(first);
        awaitLoaded(second);
    }

    private static Chapter local(String id, String name, File file, long offset) {
        Chapter chapter = new Chapter("1", id, name, false);
        chapter.setLocal(true);
        chapter.setFilePath(file.getAbsolutePath());
        chapter.setOffset(offset);
        chapter.setLineNumber(2);
        return chapter;
    }

    private static void awaitLoaded(Chapter chapter) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s, idling the main looper so posted results run; status 2 is taken as
        // loaded.
        while (chapter.getStatus() != 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(2, chapter.getStatus());
    }

    /**
     * Lays out a title, a text and an optional image for the first chapter into fresh paragraphs
     * without paging; the tests then page them themselves.
     */
    private List<Paragraph> elements(String text, RImage image) {
        // Content width is the page width less the padding on both sides.
        int width = W - ReaderConfig.getInstance().getPadding() * 2;
        List<RElement> elements = new ArrayList<>();
        elements.add(new RTitle(PaintHelper.getInstance().getTitlePaint(), first.getChapterName()));
        elements.add(new RText(PaintHelper.getInstance().getContentPaint(), text));
        if (image != null) {
            elements.add(image);
        }
        List<Paragraph> paragraphs = new ArrayList<>();
        for (RElement element : elements) {
            element.layout(view, first, paragraphs, width);
        }
        return paragraphs;
    }

    private static String longParagraph() {
        StringBuilder sb = new StringBuilder();
        // 60 × 16 characters plus 8 gives 968 characters, enough to run past the first page.
        for (int i = 0; i < 60; i++) {
            sb.append("夜色很深，他沿着河岸一直向前走，");
        }
        return sb.append("终于看见了灯光。").toString();
    }

    @Test
    public void titleTextAndImageAreBrokenIntoLinesAndPages() {
        ReaderConfig config = ReaderConfig.getInstance();
        int width = W - config.getPadding() * 2;
        int top = config.getPageTopBarHeight();
        int bottom = H - config.getPageBottomBarHeight();

        // as ChapterHelper laid it out: the title, the heading line of the file, the paragraph
        List<Paragraph> paragraphs = first.getParagraphs();
        // The title, the file's heading line read as text, then the paragraph.
        assertEquals(3, paragraphs.size());
        LineBlock title = paragraphs.get(0).getBlocks().get(0);
        assertEquals(LineBlock.TITLE, title.getType());
        assertEquals(top, title.getY());

        // every text line fits the width (a closing mark may hang over by less than its width),
        // lies between the bars of its page, and the lines give back the paragraph
        Paint content = PaintHelper.getInstance().getContentPaint();
        // A closing mark may hang past the width, by less than the width of "，".
        float markWidth = content.measureText("，");
        StringBuilder joined = new StringBuilder();
        int lastY = -1;
        int lastPage = 0;
        for (LineBlock line : paragraphs.get(2).getBlocks()) {
            assertEquals(LineBlock.TEXT, line.getType());
            assertTrue(content.measureText(line.getStr()) <= width + markWidth);
            assertTrue(line.getY() > lastY);
            lastY = line.getY();
            int pageTop = line.getY() / H * H;
            assertTrue(line.getY() - pageTop >= top);
            assertTrue(line.getY() - pageTop + line.getHeight() <= bottom);
            lastPage = line.getY() / H;
            joined.append(line.getStr());
        }
        // Lines split the text without losing any of it; the paragraph gains a two-space
        // ideographic indent.
        assertEquals("\u3000\u3000" + longParagraph(), joined.toString());
        // the long paragraph runs over pages; the chapter is as high as its pages and the next
        // chapter starts after it
        assertTrue(lastPage >= 1);
        // A chapter's height rounds up to whole pages: a last line on page 1 gives 2 × 800 = 1600.
        assertEquals((lastPage + 1) * H, first.getChapterHeight());
        assertEquals(first.getChapterHeight(), second.getChapterTop());

        // a page shows its own lines: the second page has text, a page past the end has none
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int bg = config.getPageBgColor();
        canvas.drawColor(bg);
        // chapterTop + H is the second page; chapterTop + chapterHeight lies past the last page.
        first.paintPage(canvas, first.getChapterTop() + H, bg);
        assertTrue(countNot(bitmap, bg) > 0);
        canvas.drawColor(bg);
        first.paintPage(canvas, first.getChapterTop() + first.getChapterHeight(), bg);
        assertEquals(0, countNot(bitmap, bg));

        // turning the page forward and back moves the article by one page each way
        view.trunpage(true);
        // The turn is animated; finishTurn runs it to the end before the offset is read.
        finishTurn();
        assertEquals(first.getChapterTop() + H, article.getCurrentOffsetY());
        view.trunpage(false);
        finishTurn();
        assertEquals(first.getChapterTop(), article.getCurrentOffsetY());

        // an image element keeps its size, is centred, and moves whole to the next page when
        // it does not fit under the text
        RImage image = new RImage("http://127.0.0.1/none.png", 200, 150, "插图", "", width);
        List<Paragraph> withImage = elements(longParagraph(), image);
        first.morePagesLayout(withImage, width, H, null, -1, 2);
        LineBlock picture = withImage.get(2).getBlocks().get(0);
        assertEquals(LineBlock.IMAGE, picture.getType());
        assertEquals(Math.min(width, (int) (200 * config.getScreenDensity())), picture.getWidth());
        assertEquals(config.getPadding() + (width - picture.getWidth()) / 2, picture.getX());
        int pictureTop = picture.getY() - picture.getY() / H * H;
        assertTrue(pictureTop >= top && pictureTop + picture.getHeight() <= bottom);
        // The image is the last block, so the chapter ends with the image's page.
        assertEquals((picture.getY() / H + 1) * H, first.getChapterHeight());
    }

    @Test
    public void progressPicksItsPageAndALoadedChapterAboveKeepsThePlaceBeingRead() {
        int width = W - ReaderConfig.getInstance().getPadding() * 2;
        // reading the second chapter while the first one, above it, finishes loading
        article.jumpToOffset(second.getChapterTop());
        int offset = first.morePagesLayout(elements(longParagraph() + longParagraph(), null), width, H, second, -1, 2);
        // No progress was passed, so there is no offset to open at.
        assertEquals(-1, offset);
        assertTrue(first.getChapterHeight() > H);
        assertEquals(first.getChapterHeight(), second.getChapterTop());
        // The second chapter moved down with the first one's new height, and the reading offset
        // moved with it.
        assertEquals(second.getChapterTop(), article.getCurrentOffsetY());

        // the progress saved on any page opens the chapter at that page again
        int pages = first.getChapterHeight() / H;
        // At least three pages, so middle pages are checked as well as the first and last.
        assertTrue(pages >= 3);
        for (int page = 0; page < pages; page++) {
            view.setOffsetY(first.getChapterTop() + page * H);
            int progress = article.getProgress();
            // The progress saved on a page maps back to that page's top within the chapter, page ×
            // 800.
            assertEquals(page * H, first.morePagesLayout(elements(longParagraph() + longParagraph(), null), width, H, null, progress, 2));
        }

        // scrolling lays the text out as one column: no bars, no page breaks
        int paged = first.getChapterHeight();
        List<Paragraph> column = elements(longParagraph() + longParagraph(), null);
        assertEquals(-1, first.onePageLayout(column, width, H, null, -1, 2));
        assertEquals(0, column.get(0).getBlocks().get(0).getY());
        List<LineBlock> lines = column.get(1).getBlocks();
        int lineSpace = ReaderConfig.getInstance().getLineSpace();
        for (int i = 1; i < lines.size(); i++) {
            LineBlock previous = lines.get(i - 1);
            assertEquals(previous.getY() + previous.getHeight() + lineSpace, lines.get(i).getY());
        }
        // Scrolling adds no bars and no rounding up to whole pages, so the column is lower than
        // the paged layout.
        assertTrue(first.getChapterHeight() < paged);
    }

    private void finishTurn() {
        // Gives the animation up to 40 × 50 ms of looper time, stepping the scroller each round.
        // The last call settles the final offset.
        for (int i = 0; i < 40 && view.isAnimation(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            view.computeScroll();
        }
        view.computeScroll();
    }

    private static int countNot(Bitmap bitmap, int color) {
        int count = 0;
        // Samples every second pixel both ways; a quarter of the page is enough to catch any drawn
        // text.
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                if (bitmap.getPixel(x, y) != color) {
                    count++;
                }
            }
        }
        return count;
    }
}
