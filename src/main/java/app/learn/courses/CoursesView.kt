/*
 * Draws a scrolling list of course groups, with one card per course. CoursesView opens a
 * LazyColumn and hands its scope to fillCourseGroups. That function adds a top spacer, then for
 * each group an optional name header, the group's course cards and a closing spacer. Each
 * AcademyCourseCard shows a header row coloured by the course's status type, holding the title,
 * status and icon. Below it come the description and progress when they are non-empty, then a
 * button whose style depends on isLocked. Tapping the button passes that course to the caller's
 * onCourseAction.
 */
package app.learn.courses

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import coil.compose.AsyncImage
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.Colors
import app.ui.tintDrawableByName
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.AcademyCourseGroupData
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource

/**
 * Одна карточка курса.
 */
@Composable
fun AcademyCourseCard(
  course: AcademyCourseData,
  onCourseAction: () -> Unit,
) {
  // A white card with rounded corners and elevation. Its content is one full-width column: the
  // status header row, the optional text lines and then the action button.
  Card(
    modifier=Modifier
      .padding(top=8.dp)
      .fillMaxWidth(),
    shape=RoundedCornerShape(5.dp),
    colors=CardDefaults.cardColors(containerColor=Color.White),
    elevation=CardDefaults.cardElevation(
      defaultElevation=5.dp,
    ),
    content={
      Column(Modifier.fillMaxWidth()) {
        // Both topBgColor and tintColor on statusType are colour resource ids, resolved through
        // colorResource. The same tintColor id is also passed to tintDrawableByName for the icon.
        Row(
          modifier=Modifier
            .background(colorResource(course.statusType.topBgColor)),
        ) {
          // weight(1f) gives the text column whatever width is left after the icon. The icon takes
          // 44dp plus 16dp padding on each side.
          Column(modifier=Modifier
            .padding(horizontal=16.dp, vertical=12.dp)
            .weight(1f)) {

            // A blank title is skipped rather than drawn, so whitespace does not take up a line.
            // The status below follows the same rule.
            if (course.courseTitle.isNotBlank()) {
              Text(
                text=course.courseTitle,
                style=TextStyle(
                  color=colorResource(course.statusType.tintColor),
                  fontWeight=FontWeight.SemiBold,
                  fontSize=18.sp,
                  fontFamily=FontFamily.SansSerif,
                  lineHeight=22.sp,
                ),
              )
            }
            if (course.courseStatus.isNotBlank()) {
              Text(
                text=course.courseStatus,
                style=TextStyle(
                  color=colorResource(course.statusType.tintColor),
                  fontWeight=FontWeight.Normal,
                  fontSize=14.sp,
                  fontFamily=FontFamily.SansSerif,
                  lineHeight=18.sp,
                ),
                modifier=Modifier.padding(vertical=4.dp),
              )
            }
          }
          
          // сам контекст для tintDrawableByName
          val context=LocalContext.current
          // The local icon is looked up by name and tinted with the status colour. This happens
          // even when a remote URL will be shown instead.
          val courseIconName=course.courseIconName
          val tint=course.statusType.tintColor
          val drawable=context.tintDrawableByName(courseIconName, tint)

          val courseIconUrl=course.courseIconUrl
          // A non-blank courseIconUrl is loaded from the network; otherwise the tinted local
          // drawable is used. For example, an empty URL with icon name "x" shows drawable "x" in
          // the status tint.
          AsyncImage(
            model=if (courseIconUrl.isBlank()) drawable else courseIconUrl,
            contentDescription=null,
            modifier=Modifier
              .padding(all=16.dp)
              .size(width=44.dp, height=40.dp),
            alignment=Alignment.Center,
            contentScale=ContentScale.Fit,
          )
        }

        // Unlike the title and status, this check uses length, so a description of only spaces is
        // still drawn.
        if (course.courseDescription.length > 0) {
          Text(
            text=course.courseDescription,
            style=TextStyle(
              color=Color.Black,
              fontWeight=FontWeight.Normal,
              fontSize=16.sp,
              fontFamily=FontFamily.SansSerif,
              lineHeight=20.sp,
            ),
            modifier=Modifier
              .fillMaxWidth()
              .padding(horizontal=16.dp)
              .padding(top=12.dp),
          )
        }

        // The progress line is drawn in the accent colour under the same length rule as the
        // description.
        if (course.modulesProgress.length > 0) {
          Text(
            text=course.modulesProgress,
            style=TextStyle(
              color=Colors.accent,
              fontWeight=FontWeight.Normal,
              fontSize=16.sp,
              fontFamily=FontFamily.SansSerif,
              lineHeight=20.sp,
            ),
            modifier=Modifier
              .fillMaxWidth()
              .padding(horizontal=16.dp)
              .padding(top=10.dp),
          )
        }

        // A locked course gets an outlined button: white fill with a primary border and text.
        // Unlocked courses get a solid primary button. Both call onCourseAction.
        if (course.isLocked) {
          Button(
            onClick={ onCourseAction() },
            shape=RoundedCornerShape(6.dp),
            colors=ButtonDefaults.buttonColors(
              containerColor=Color.White,
              contentColor=Colors.primary,
            ),
            border=BorderStroke(2.dp, Colors.primary),
            modifier=Modifier
              .padding(top=20.dp, bottom=16.dp)
              .padding(horizontal=16.dp)
              .fillMaxWidth()
              .height(44.dp),
            contentPadding=PaddingValues(horizontal=12.dp, vertical=8.dp),
            content={Text(text="")},
          )
        } else {
          Button(
            onClick={ onCourseAction() },
            shape=RoundedCornerShape(6.dp),
            colors=ButtonDefaults.buttonColors(
              containerColor=Colors.primary,
              contentColor=Color.White,
            ),
            modifier=Modifier
              .padding(top=20.dp, bottom=16.dp)
              .padding(horizontal=16.dp)
              .fillMaxWidth()
              .height(44.dp),
            contentPadding=PaddingValues(horizontal=20.dp, vertical=8.dp),
            content={Text(text="")},
          )
        }
      }
    },
  )
}

/**
 * The list's entry point. The caller supplies layout through modifier and receives the tapped
 * course in onCourseAction.
 */
@Composable
fun CoursesView(
  modifier: Modifier,
  learningCourses: List<AcademyCourseGroupData>,
  onCourseAction: (AcademyCourseData) -> Unit,
) {
  LazyColumn(modifier=modifier) {
    // The LazyColumn's own scope is passed in, so every item that fillCourseGroups adds lands in
    // this list.
    fillCourseGroups(learningCourses, onCourseAction, this)
  }
}

/**
 * Items are added in a fixed order: one leading spacer, then header, cards and spacer for each
 * group. For example, a named group with 3 courses plus an unnamed group with 1 course gives
 * spacer, header, 3 cards, spacer, 1 card, spacer. That is 8 items. An empty list gives just the
 * one spacer.
 */
private fun fillCourseGroups(
  groups: List<AcademyCourseGroupData>,
  onCourseAction: (AcademyCourseData) -> Unit,
  lazyColumn: LazyListScope,
) {
  lazyColumn.item { Spacer(modifier=Modifier.size(24.dp)) }
  for (group in groups) {
    // Groups with a blank name get no header, so their cards follow straight after the previous
    // spacer.
    if (group.groupName.isNotBlank()) {
      lazyColumn.item {
        Text(
          text=group.groupName,
          style=TextStyle(
            color=Colors.hint,
            fontWeight=FontWeight.SemiBold,
            fontSize=20.sp,
            fontFamily=FontFamily.SansSerif,
            lineHeight=24.sp,
          ),
        )
      }
    }
    val courses=group.courses
    // Each card's no-argument callback is wrapped so that it reports its own course to
    // onCourseAction.
    lazyColumn.items(courses) { course ->
      val onClick={ onCourseAction(course) }
      AcademyCourseCard(course, onClick)
    }
    // This spacer separates the group from the next one, and after the last group it pads the end
    // of the list.
    lazyColumn.item { Spacer(modifier=Modifier.size(24.dp)) }
  }
}
