package com.jalrofen.lib_common.net.load

import com.jalrofen.lib_common.ContextKeeper
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import java.io.File

/**
 * Downloads one file from url to dir/fileName with OkDownload, always anew.
 */
class FileLoadTask(url: String, dir: File, fileName: String) {

    init {
        ensureOkDownload() // before the task is built: building it asks OkDownload for its stores
    }

    private val task = DownloadTask.Builder(url, dir)
        .setFilename(fileName)
        .setPassIfAlreadyCompleted(false)
        .build()

    fun enqueue(listener: FileLoadListener) {
        task.enqueue(listener)
    }

    fun cancelTask() {
        task.cancel()
    }

    /**
     * OkDownload's own provider gives it the context where the manifests are merged; else it is set up here.
     */
    private fun ensureOkDownload() = synchronized(FileLoadTask::class.java) {
        runCatching { OkDownload.with() }.onFailure {
            OkDownload.setSingletonInstance(OkDownload.Builder(ContextKeeper.appCxt).build())
        }
    }

    /**
     * Progress is the share downloaded, 0 to 1; a download ends completed or with its cause.
     */
    abstract class FileLoadListener : DownloadListener1() {
        abstract fun downloadProgress(task: DownloadTask, progress: Float)
        abstract fun downloadCompleted(task: DownloadTask)
        abstract fun downloadError(task: DownloadTask, realCause: Exception)

        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {}

        override fun retry(task: DownloadTask, cause: com.liulishuo.okdownload.core.cause.ResumeFailedCause) {}

        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            downloadProgress(task, if (totalLength > 0) currentOffset.toFloat() / totalLength else 0f)
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
            if (cause == EndCause.COMPLETED) downloadCompleted(task)
            else downloadError(task, realCause ?: Exception(cause.name))
        }
    }
}
