package app.learn.courses

import E0.Button
import E0.ButtonDefaults
import E0.Card
import E0.CardDefaults
import E0.Text
import E1.TextStyle
import H4.AsyncImage
import I1.FontFamily
import I1.FontWeight
import Q1.dp
import Q1.sp
import V0.Alignment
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
import c0.BorderStroke
import c1.Color
import i0.Column
import i0.Row
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.AcademyCourseGroupData
import k0.LazyColumn
import k0.LazyListScope
import k0.items
import r0.RoundedCornerShape
import s1.ContentScale
import z1.colorResource

/**
 * Одна карточка курса.
 */
@Composable
fun AcademyCourseCard(
  course: AcademyCourseData,
  onCourseAction: () -> Unit,
) {
  Card(
    modifier=Modifier
      .padding(top=8.dp)
      .fillMaxWidth(),
    shape=RoundedCornerShape(5.dp),
    colors=CardDefaults.cardColors(containerColor=Color.b.i()),
    elevation=CardDefaults.cardElevation(
      defaultElevation=5.dp,
    ),
    content={
      Column(Modifier.fillMaxWidth()) {
        Row(
          modifier=Modifier
            .background(colorResource(course.statusType.topBgColor)),
        ) {
          Column(modifier=Modifier
            .padding(horizontal=16.dp, vertical=12.dp)
            .weight(1f)) {

            if (course.courseTitle.isNotBlank()) {
              Text(
                text=course.courseTitle,
                style=TextStyle(
                  color=colorResource(course.statusType.tintColor),
                  fontWeight=FontWeight.p.d(),
                  fontSize=18.sp,
                  fontFamily=FontFamily.b.d(),
                  lineHeight=22.sp,
                ),
              )
            }
            if (course.courseStatus.isNotBlank()) {
              Text(
                text=course.courseStatus,
                style=TextStyle(
                  color=colorResource(course.statusType.tintColor),
                  fontWeight=FontWeight.p.c(),
                  fontSize=14.sp,
                  fontFamily=FontFamily.b.d(),
                  lineHeight=18.sp,
                ),
                modifier=Modifier.padding(vertical=4.dp),
              )
            }
          }
          
          // сам контекст для tintDrawableByName
          val context=LocalContext.current
          val courseIconName=course.courseIconName
          val tint=course.statusType.tintColor
          val drawable=tintDrawableByName(context, courseIconName, tint)

          val courseIconUrl=course.courseIconUrl
          AsyncImage(
            model=if (courseIconUrl.isBlank()) drawable else courseIconUrl,
            contentDescription=null,
            modifier=Modifier
              .padding(all=16.dp)
              .size(width=44.dp, height=40.dp),
            alignment=Alignment.a.m(),
            contentScale=ContentScale.a.f(),
          )
        }

        if (course.courseDescription.length > 0) {
          Text(
            text=course.courseDescription,
            style=TextStyle(
              color=Color.b.a(),
              fontWeight=FontWeight.p.c(),
              fontSize=16.sp,
              fontFamily=FontFamily.b.d(),
              lineHeight=20.sp,
            ),
            modifier=Modifier
              .fillMaxWidth()
              .padding(horizontal=16.dp)
              .padding(top=12.dp),
          )
        }

        if (course.modulesProgress.length > 0) {
          Text(
            text=course.modulesProgress,
            style=TextStyle(
              color=Colors.accent,
              fontWeight=FontWeight.p.c(),
              fontSize=16.sp,
              fontFamily=FontFamily.b.d(),
              lineHeight=20.sp,
            ),
            modifier=Modifier
              .fillMaxWidth()
              .padding(horizontal=16.dp)
              .padding(top=10.dp),
          )
        }

        if (course.isLocked) {
          Button(
            onClick={ onCourseAction() },
            shape=RoundedCornerShape(6.dp),
            colors=ButtonDefaults.buttonColors(
              containerColor=Color.b.i(),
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
              contentColor=Color.b.i(),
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

@Composable
fun CoursesView(
  modifier: Modifier,
  learningCourses: List<AcademyCourseGroupData>,
  onCourseAction: (AcademyCourseData) -> Unit,
) {
  LazyColumn(modifier=modifier) {
    fillCourseGroups(learningCourses, onCourseAction, this)
  }
}

private fun fillCourseGroups(
  groups: List<AcademyCourseGroupData>,
  onCourseAction: (AcademyCourseData) -> Unit,
  lazyColumn: LazyListScope,
) {
  lazyColumn.item { Spacer(modifier=Modifier.size(24.dp)) }
  for (group in groups) {
    if (group.groupName.isNotBlank()) {
      lazyColumn.item {
        Text(
          text=group.groupName,
          style=TextStyle(
            color=Colors.hint,
            fontWeight=FontWeight.p.d(),
            fontSize=20.sp,
            fontFamily=FontFamily.b.d(),
            lineHeight=24.sp,
          ),
        )
      }
      val courses=group.courses
      lazyColumn.items(courses) { course ->
        val onClick={ onCourseAction(course) }
        AcademyCourseCard(course, onClick)
      }
      lazyColumn.item { Spacer(modifier=Modifier.size(24.dp)) }
    }
  }
}
