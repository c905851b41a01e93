// Stand-in for FitPolicy of the AndroidPdfViewer library: how pages are fitted to the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    BOTH
}
