package app.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ui.theme.Colors
import app.ui.theme.Typography

/**
 * 사용자 정의 얼럿 다이얼로그를 표시합니다.
 *
 * @description
 * - [CustomAlterDialog]와 [invoke]를 통해 Compose 다이얼로그를 생성합니다.
 * - 다이얼로그는 긍정(positive) 및 부정(negative) 버튼을 가지며, 리스너 또는 직접 콜백을 통해 처리할 수 있습니다.
 */
sealed class AlertDialog {

    /**
     * Modifier chains are immutable, so appending align to these shared fields returns a new chain
     * and leaves the fields unchanged.
     */
    private val titlePadding = Modifier.padding(start = 24.dp, end = 24.dp)
    private val messagePadding = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp)

    /**
     * `CustomAlterDialog` 함수:
     * - Compose를 사용하여 커스터마이징 가능한 대화 상자를 생성.
     * - 제목, 메시지, 버튼 텍스트를 받아 기본 스타일을 지원함.
     *
     * 매개변수:
     * @param titleId: 대화 상자의 제목 리소스 ID.
     * @param messageId: 대화 상자의 메시지 리소스 ID.
     * @param positiveButtonTextId: Positive 버튼 텍스트 리소스 ID.
     * @param negativeButtonTextId: Negative 버튼 텍스트 리소스 ID.
     * @param onPositiveButtonClick: Positive 버튼 클릭 시 실행할 콜백.
     * @param onNegativeButtonClick: Negative 버튼 클릭 시 실행할 콜백.
     * @param onDismiss: 대화 상자 닫힘 시 실행할 콜백.
     * @param listener: [ActionDialogListener] 콜백 인터페이스 (선택적). 지정하면 위 콜백 대신 사용됨.
     *
     * 기능:
     * - Compose UI를 기반으로 커스터마이징 가능한 대화 상자 생성.
     * - `titleId`, `messageId`, `positiveButtonTextId`, `negativeButtonTextId`를 기반으로 텍스트 설정.
     * - 버튼 클릭 시 콜백 실행.
     */
    @Composable
    fun CustomAlterDialog(
        titleId: Int,
        messageId: Int,
        positiveButtonTextId: Int,
        negativeButtonTextId: Int,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit,
        onDismiss: () -> Unit,
        listener: ActionDialogListener? = null,
    ) {

        // 리스너가 있으면 리스너의 콜백을 우선 사용
        val dismissCb = if (listener != null) listener::onDismiss else onDismiss
        // A non-null listener replaces all three lambdas, so onDismiss is ignored whenever a
        // listener is given. Dialog calls onDismissRequest on back press or an outside tap but
        // does not hide itself; it stays shown until the caller stops composing it.
        Dialog(onDismissRequest = dismissCb) {
            Surface(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                shape = RoundedCornerShape(3.dp),
            ) {
                // The 25dp top and bottom padding is the only vertical inset above the title and
                // below the buttons.
                Column(
                    modifier = Modifier.padding(top = 25.dp, bottom = 25.dp)
                ) {
                    Box(modifier = titlePadding.align(Alignment.Start)) {
                        Text(
                            text = stringResource(id = titleId),
                            modifier = Modifier,
                            style = TextStyle(
                                color = Colors.color10,
                                fontSize = 24.sp,
                                fontFamily = Font(2131230720, FontWeight.Bold).toFontFamily(),
                                lineHeight = 35.sp,
                            ),
                        )
                    }

                    // This uses messagePadding, not titlePadding, so the message gets a 16dp
                    // bottom inset. Added to the Row's 16dp top padding, that leaves 32dp between
                    // the message and the buttons. The Text adds a further 15dp above the message.
                    Box(modifier = messagePadding.align(Alignment.Start)) {
                        Text(
                            text = stringResource(id = messageId),
                            modifier = Modifier.padding(top = 15.dp),
                            style = TextStyle(
                                color = Colors.color10,
                                fontSize = 16.sp,
                                fontFamily = Font(2131230723, FontWeight.Normal).toFontFamily(),
                                lineHeight = 24.sp,
                            ),
                        )
                    }

                    // As with dismissal, the listener wins over the lambdas. Neither button closes
                    // the dialog itself, so the chosen callback must make the caller drop the
                    // dialog.
                    val negativeCb = if (listener != null) listener::onNegative else onNegativeButtonClick
                    val positiveCb = if (listener != null) listener::onPositive else onPositiveButtonClick

                    // spacedBy with CenterHorizontally keeps the buttons centered as a group with
                    // a fixed 50dp gap, instead of pushing them to the edges.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(50.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The negative button has a transparent background, no border and zero
                        // elevation, so it shows only its text. The positive button below is a
                        // filled pill with a 40dp corner radius.
                        Button(
                            onClick = negativeCb,
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                            border = null,
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                            contentPadding = PaddingValues(horizontal = 30.dp),
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                // Labels stay on one line and are cut with an ellipsis, so long
                                // translations do not change the button height.
                                Text(
                                    text = stringResource(id = negativeButtonTextId),
                                    modifier = Modifier.align(Alignment.Center),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = Typography.mediumTypography.button,
                                )
                            }
                        }
                        Button(
                            onClick = positiveCb,
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                            shape = RoundedCornerShape(40.dp),
                            border = BorderStroke(1.dp, Colors.color05),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Colors.color05),
                            contentPadding = PaddingValues(horizontal = 30.dp),
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                Text(
                                    text = stringResource(id = positiveButtonTextId),
                                    modifier = Modifier.align(Alignment.Center),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = Typography.mediumTypography.button.copy(color = Colors.color02),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 기본 얼럿 다이얼로그를 표시합니다.
     *
     * @param titleId 다이얼로그 제목의 문자열 리소스 ID
     * @param messageId 다이얼로그 메시지(본문)의 문자열 리소스 ID
     * @param positiveButtonTextId 긍정 버튼(확인/예 등)의 텍스트 리소스 ID
     * @param negativeButtonTextId 부정 버튼(취소/아니오 등)의 텍스트 리소스 ID
     * @param onPositiveButtonClick 긍정 버튼 클릭 시 호출될 콜백 함수
     * @param onNegativeButtonClick 부정 버튼 클릭 시 호출될 콜백 함수
     * @param onDismiss 다이얼로그가 닫힐 때 호출될 콜백 함수
     * @param listener 다이얼로그 이벤트를 처리할 선택적 리스너
     */
    @Composable
    operator fun invoke(
        titleId: Int,
        messageId: Int,
        positiveButtonTextId: Int,
        negativeButtonTextId: Int,
        onPositiveButtonClick: () -> Unit = {},
        onNegativeButtonClick: () -> Unit = {},
        onDismiss: () -> Unit = {},
        listener: ActionDialogListener? = null,
    ) {

        // Only this entry point has empty-lambda defaults. A caller passing just a listener can
        // omit the callbacks here, while CustomAlterDialog requires all of them.
        CustomAlterDialog(
            titleId,
            messageId,
            positiveButtonTextId,
            negativeButtonTextId,
            onPositiveButtonClick,
            onNegativeButtonClick,
            onDismiss,
            listener
        )
    }
}
