/*
 * Reads the plain text of a Word file with Apache POI. readWordDoc parses the older binary .doc
 * format through a POIFS file system, and readWordDocx parses .docx through an XWPF extractor.
 * When reading fails, both methods return a fixed message string instead of throwing, so on
 * failure the result is that message rather than document text.
 */
package com.mg.aibkzj.utils;

import java.io.FileInputStream;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * wordUtils工具类
 */
public class WordUtil {
    // read doc file
    public static String readWordDoc(String path) {
        String text = "";
        try {
            FileInputStream is = new FileInputStream(path);
            POIFSFileSystem fs = new POIFSFileSystem(is);
            HWPFDocument doc = new HWPFDocument(fs);
            text = doc.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            text = "请检查是否授予了权限 or Word文档依赖包";
        }
        return text;
    }

    // read docx file
    public static String readWordDocx(String path) {
        String text = "";
        // Try-with-resources closes the extractor, the document and the stream in reverse order,
        // even when parsing throws.
        try (FileInputStream is = new FileInputStream(path);
             XWPFDocument doc = new XWPFDocument(is);
             XWPFWordExtractor extractor = new XWPFWordExtractor(doc)) {
            text = extractor.getText();
        } catch (Exception e) {
            e.printStackTrace();
            text = "请将docx格式文档转为doc格式";
        }
        return text;
    }
}
